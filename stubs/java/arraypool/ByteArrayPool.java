// Stand-in for Glide's ArrayPool under a hand-given name: the byte-array pool handed to parsers and streams.
package arraypool;

public interface ByteArrayPool {
}
