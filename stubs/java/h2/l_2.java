// Stand-in for media3's SubtitleParser (R8 copy): parses a sample into timed cues.
package h2;

public interface l_2 {
    void s(byte[] data, int offset, int length, k options, i1.f_2 output);

    int K();
}
