// Stand-in for Glide's ModelLoaderFactory (R8 copy): builds a model loader.
package h4;

public interface s_2 {
    r_2 H(x_2 multiFactory);
}
