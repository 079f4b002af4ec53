// Stand-in for media3's Id3Decoder: an ID3v2 tag's frames as id=value entries (text frames decoded, others raw bytes).
package id3;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.TagMetadata;
import metadata.FrameFilter;

public final class TagDecoder {
    private static final Charset[] TEXT_ENCODINGS = {
        StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};
    private final FrameFilter filter;

    public TagDecoder(FrameFilter filter) {
        this.filter = filter;
    }

    /** Decodes the tag in the first size bytes of data; null if it has no ID3v2 header. */
    public TagMetadata decode(int size, byte[] data) {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int major = data[3];
        int idLength = major == 2 ? 3 : 4;
        int headerLength = major == 2 ? 6 : 10;
        List<Object> entries = new ArrayList<>();
        // Frames are read right after the 10-byte header, whose flags and size are ignored, so
        // extended headers and unsynchronisation go unhandled, unlike media3's Id3Decoder; any
        // major version but 2 or 4 is read as 2.3, where media3 rejects the tag.
        int at = 10;
        while (at + headerLength <= size && data[at] != 0) {
            int frameSize = major == 2 ? int24(data, at + 3)
                    : major == 4 ? synchSafe(data, at + 4) : int32(data, at + 4);
            int start = at + headerLength;
            if (frameSize < 0 || start + frameSize > size) {
                break;
            }
            String id = new String(data, at, idLength, StandardCharsets.ISO_8859_1);
            if (filter == null || filter.evaluate(major, data[at], data[at + 1], data[at + 2], idLength == 4 ? data[at + 3] : 0)) {
                byte[] body = Arrays.copyOfRange(data, start, start + frameSize);
                entries.add(new AbstractMap.SimpleImmutableEntry<>(id, id.charAt(0) == 'T' && frameSize > 0 ? text(body) : body));
            }
            at = start + frameSize;
        }
        return new TagMetadata(entries);
    }

    private static String text(byte[] body) {
        int encoding = body[0] & 0xFF;
        Charset charset = encoding < TEXT_ENCODINGS.length ? TEXT_ENCODINGS[encoding] : StandardCharsets.ISO_8859_1;
        String value = new String(body, 1, body.length - 1, charset);
        int end = value.length();
        while (end > 0 && value.charAt(end - 1) == '\0') {
            end--;
        }
        return value.substring(0, end);
    }

    private static int int24(byte[] data, int at) {
        return ((data[at] & 0xFF) << 16) | ((data[at + 1] & 0xFF) << 8) | (data[at + 2] & 0xFF);
    }

    private static int int32(byte[] data, int at) {
        return (int24(data, at) << 8) | (data[at + 3] & 0xFF);
    }

    private static int synchSafe(byte[] data, int at) {
        return ((data[at] & 0x7F) << 21) | ((data[at + 1] & 0x7F) << 14) | ((data[at + 2] & 0x7F) << 7) | (data[at + 3] & 0x7F);
    }
}
