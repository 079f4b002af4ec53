// Stand-in for media3's SubtitleParser: parses a sample into timed cues; its OutputOptions are handed to it.
package androidx.media3.extractor.text;

import androidx.media3.common.util.Consumer;

public interface SubtitleParser {
    void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output);

    int getCueReplacementBehavior();

    class OutputOptions {
    }
}
