// Stand-in for media3's Id3Decoder.FramePredicate: which ID3 frames to decode, by version and the id's four characters.
package metadata;

public interface FrameFilter {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
