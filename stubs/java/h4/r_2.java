// Stand-in for Glide's ModelLoader (R8 copy): the type of the loaders the factories build.
package h4;

public interface r_2 {
}
