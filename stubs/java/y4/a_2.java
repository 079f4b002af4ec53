// Stand-in for a Provider interface (R8 copy): hands out an instance on get().
package y4;

public interface a_2 {
    Object get();
}
