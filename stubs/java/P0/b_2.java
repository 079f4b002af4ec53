// Stand-in for emoji2's flatbuffer MetadataList as R8 renamed it: the table's position, vtable and buffer.
package P0;

import java.nio.ByteBuffer;

public final class b_2 {
    /** Position of the table in d. */
    public int a;
    /** Position of its vtable. */
    public int b;
    /** Size of the vtable in bytes. */
    public int c;
    /** The buffer holding the table (little-endian). */
    public ByteBuffer d;
}
