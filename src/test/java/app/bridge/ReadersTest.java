/*
 * Tests ImageHeaderUtils, which asks a list of header parsers in turn about a stream or buffer and
 * returns the first definite answer, and MetadataReader, which finds the emoji metadata root in a
 * font's table directory. One fake parser consumes input and learns nothing, the other recognises
 * PNG, so the tests show each parser sees the data from its start even when the stream cannot be
 * marked. Font bytes are built in memory and memory-mapped from a temporary file, since
 * readMetadata takes a MappedByteBuffer.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import arraypool.ByteArrayPool;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import imageheader.HeaderParser;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import androidx.emoji2.text.flatbuffer.MetadataList;

public class ReadersTest {
  /**
   * Gives each test a fresh temporary directory, deleted afterwards, to hold the files that map
   * creates.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** Reads ahead and knows nothing. */
  static final HeaderParser SKIMMER = new HeaderParser() {
    // Each method moves three bytes into the input before giving up, so a caller that did not
    // restore the position would hand the next parser the wrong bytes.
    @Override public int getOrientation(InputStream s, ByteArrayPool p) throws IOException { s.skip(3); return -1; }
    @Override public ImageHeaderParser$ImageType getStreamType(InputStream s) throws IOException {
      s.skip(3);
      return ImageHeaderParser$ImageType.UNKNOWN;
    }
    @Override public ImageHeaderParser$ImageType getBufferType(ByteBuffer b) {
      b.position(3);
      return ImageHeaderParser$ImageType.UNKNOWN;
    }
  };

  /** Knows PNG by its first byte 0x89; the second byte is taken as the orientation. */
  static final HeaderParser PNG = new HeaderParser() {
    @Override public int getOrientation(InputStream s, ByteArrayPool p) throws IOException {
      return s.read() == 0x89 ? s.read() : -1;
    }
    @Override public ImageHeaderParser$ImageType getStreamType(InputStream s) throws IOException {
      return s.read() == 0x89 ? ImageHeaderParser$ImageType.PNG : ImageHeaderParser$ImageType.UNKNOWN;
    }
    @Override public ImageHeaderParser$ImageType getBufferType(ByteBuffer b) {
      return (b.get() & 0xff) == 0x89 ? ImageHeaderParser$ImageType.PNG : ImageHeaderParser$ImageType.UNKNOWN;
    }
  };

  /**
   * Reports no mark support, so the results below require ImageHeaderUtils to rewind between
   * parsers without the stream's own mark.
   */
  static InputStream unmarkable(byte[] bytes) {
    return new FilterInputStream(new ByteArrayInputStream(bytes)) {
      @Override public boolean markSupported() { return false; }
    };
  }

  @Test
  public void imageHeaderUtilsAsksEachParserFromTheStart() {
    byte[] png = {(byte) 0x89, 6, 'N', 'G'};
    ByteArrayPool pool = new ByteArrayPool() {};
    // SKIMMER skips three bytes first, yet PNG still reads 0x89 and then 6, so orientation 6 shows
    // the stream was rewound for it.
    assertEquals(6, ImageHeaderUtils.getOrientation(List.of(SKIMMER, PNG), unmarkable(png), pool));
    assertEquals(ImageHeaderParser$ImageType.PNG, ImageHeaderUtils.getType(List.of(SKIMMER, PNG), unmarkable(png), pool));
    assertEquals(ImageHeaderParser$ImageType.PNG, ImageHeaderUtils.getTypeFromBuffer(List.of(SKIMMER, PNG), ByteBuffer.wrap(png)));
    byte[] gif = {'G', 'I', 'F'};
    // No parser recognises GIF bytes, giving -1 for orientation and UNKNOWN for type, whether the
    // stream is markable or not.
    assertEquals(-1, ImageHeaderUtils.getOrientation(List.of(PNG), new ByteArrayInputStream(gif), pool));
    assertEquals(ImageHeaderParser$ImageType.UNKNOWN, ImageHeaderUtils.getType(List.of(PNG), unmarkable(gif), pool));
    assertEquals(ImageHeaderParser$ImageType.UNKNOWN, ImageHeaderUtils.getTypeFromBuffer(List.of(PNG), ByteBuffer.wrap(gif)));
    // A null stream or buffer is expected to give the not-found results, -1 and UNKNOWN, rather
    // than throw.
    assertEquals(-1, ImageHeaderUtils.getOrientation(List.of(PNG), null, pool));
    assertEquals(ImageHeaderParser$ImageType.UNKNOWN, ImageHeaderUtils.getTypeFromBuffer(List.of(PNG), null));
    InputStream broken = new InputStream() {
      @Override public int read() throws IOException { throw new IOException("unreadable"); }
    };
    // An IOException from a parser's read is expected to propagate unchanged instead of being
    // turned into UNKNOWN.
    assertEquals("unreadable", assertThrows(IOException.class,
        () -> ImageHeaderUtils.getType(List.of(PNG), broken, pool)).getMessage());
  }

  /** A font with a 'head' and a 'meta' table whose 'Emji' map holds a flatbuffer root. */
  static ByteBuffer font(int metaTag, int tableCount) {
    // Big-endian by default: the sfnt version and table count sit at 0, then 16-byte directory
    // entries from offset 12, the first for 'head' and the second for the metaTag table at offset
    // 64 with length 64.
    ByteBuffer b = ByteBuffer.allocate(128);
    // position(12) skips the rest of the header so directory entries begin at offset 12.
    b.putInt(0x00010000).putShort((short) tableCount).position(12);
    b.putInt(0x68656164).putInt(0).putInt(0).putInt(0);
    b.putInt(metaTag).putInt(0).putInt(64).putInt(64);
    b.position(76);
    // At 76, twelve bytes into the meta table, come a data-map count of 1 and one map with the
    // Emji tag, offset 32 and length 0, so its data starts at 64 + 32 = 96.
    b.putInt(1).putInt(0x456d6a69).putInt(32).putInt(0);
    // Flatbuffer data is little-endian, so the order switches for the remaining puts; these
    // absolute puts leave the position unchanged.
    b.order(ByteOrder.LITTLE_ENDIAN);
    // At 96 the root offset 16 points to 112; at 112 the value 4 places the vtable at 112 - 4 =
    // 108, whose first short gives its size of 6, as asserted below.
    b.putInt(96, 16).putInt(112, 4).putShort(108, (short) 6);
    return b;
  }

  /**
   * Writes the whole backing array to a new temporary file and maps it read-only; the mapping
   * stays usable after the file is closed.
   */
  MappedByteBuffer map(ByteBuffer content) throws IOException {
    File file = folder.newFile();
    Files.write(file.toPath(), content.array());
    try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
      return raf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, raf.length());
    }
  }

  @Test
  public void metadataReaderFindsTheEmojiMetadataRoot() throws IOException {
    MetadataList metadata = MetadataReader.readMetadata(map(font(0x6d657461, 2)));
    assertEquals(112, metadata.bb_pos);
    assertEquals(108, metadata.vtable_start);
    assertEquals(6, metadata.vtable_size);
    // The reader is expected to switch the mapped buffer to little-endian for flatbuffer access.
    assertSame(ByteOrder.LITTLE_ENDIAN, metadata.bb.order());
    // With a different tag in the second directory slot, no meta table is found and reading fails
    // with this message.
    assertEquals("Cannot read metadata.", assertThrows(IOException.class,
        () -> MetadataReader.readMetadata(map(font(0x6d657462, 2)))).getMessage());
    // A table count of 101 is expected to fail with the same message even though the meta entry is
    // present.
    assertEquals("Cannot read metadata.", assertThrows(IOException.class,
        () -> MetadataReader.readMetadata(map(font(0x6d657461, 101)))).getMessage());
  }
}
