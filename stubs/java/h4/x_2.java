// Stand-in for Glide's MultiModelLoaderFactory (R8 copy): handed to the factories.
package h4;

public class x_2 {
}
