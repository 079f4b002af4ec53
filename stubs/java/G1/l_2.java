// Stand-in for media3's Loader.Loadable (R8 copy): something a loader loads.
package G1;

public interface l_2 {
}
