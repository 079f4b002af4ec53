// Stand-in for datatransport's Provider (R8 copy): hands out an instance on get().
package N7;

public interface a_2 {
    Object get();
}
