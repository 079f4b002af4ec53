// Stand-in for media3's Consumer (R8 copy): accepts one value.
package i1;

public interface f_2 {
    void accept(Object value);
}
