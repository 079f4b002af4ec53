// Stand-in for an ML Kit factory interface (R8 copy): builds its product on l().
package Z4;

public interface b_2 {
    Object l();
}
