// Stand-in for emoji2's flatbuffer MetadataList: the table's position, vtable and buffer.
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

public final class MetadataList {
    /** Position of the table in bb. */
    public int bb_pos;
    /** Position of its vtable. */
    public int vtable_start;
    /** Size of the vtable in bytes. */
    public int vtable_size;
    /** The buffer holding the table (little-endian). */
    public ByteBuffer bb;
}
