/*
 * Walks a big-endian table directory in a memory-mapped buffer to one tagged table, then to one
 * tagged entry inside it, and returns a MetadataList set up over the little-endian structure found
 * there; every miss ends in IOException.
 */
package app.bridge;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import androidx.emoji2.text.flatbuffer.MetadataList;

public abstract class MetadataReader {
    public static MetadataList readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // A duplicate has its own position, so the caller's buffer position stays where it was.
        ByteBuffer buffer = mappedByteBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(buffer.position() + 4);
        // Read as unsigned; a header claiming more than 100 tables is rejected outright.
        int tableCount = buffer.getShort() & 65535;
        if (tableCount <= 100) {
            ((Buffer) buffer).position(buffer.position() + 6);
            // Each directory record is 16 bytes: tag, four skipped bytes, unsigned offset, four
            // more skipped bytes.
            long metaOffset = -1;
            int tableIndex = 0;
            while (true) {
                if (tableIndex >= tableCount) {
                    break;
                }
                int tag = buffer.getInt();
                ((Buffer) buffer).position(buffer.position() + 4);
                long offset = buffer.getInt() & 4294967295L;
                ((Buffer) buffer).position(buffer.position() + 4);
                // 'meta' table tag
                if (1835365473 == tag) {
                    metaOffset = offset;
                    break;
                }
                tableIndex++;
            }
            if (metaOffset != -1) {
                ((Buffer) buffer).position(buffer.position() + (int) (metaOffset - buffer.position()));
                ((Buffer) buffer).position(buffer.position() + 12);
                // After 12 skipped header bytes comes an unsigned entry count; each entry is a
                // tag, an offset and one ignored int, and a count of zero falls through to the
                // exception.
                long entryCount = buffer.getInt() & 4294967295L;
                for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                    int entryTag = buffer.getInt();
                    long entryOffset = buffer.getInt() & 4294967295L;
                    buffer.getInt();
                    // 'Emji' or 'emji' entry tags
                    if (1164798569 == entryTag || 1701669481 == entryTag) {
                        ((Buffer) buffer).position((int) (entryOffset + metaOffset));
                        MetadataList metadata = new MetadataList();
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        // The int at the current position is an offset added to that position to
                        // reach the root; the vtable lies before the root by the int stored at the
                        // root.
                        int root = buffer.getInt(buffer.position()) + buffer.position();
                        metadata.bb = buffer;
                        metadata.bb_pos = root;
                        int vtableOffset = buffer.getInt(root);
                        int vtable = root - vtableOffset;
                        metadata.vtable_start = vtable;
                        metadata.vtable_size = ((ByteBuffer) metadata.bb).getShort(vtable);
                        return metadata;
                    }
                }
            }
            throw new IOException("Cannot read metadata.");
        }
        throw new IOException("Cannot read metadata.");
    }
}
