/*
 * Checks the order CameraOrderComparator gives in three modes, chosen by its first constructor
 * argument: surface entries by their class, sizes by closeness to a rectangle, and arbitrary items
 * by a supplied ranking.
 */
package camera;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;

import session.SurfaceEntry;
import stream.PrimaryStream;
import androidx.camera.core.Preview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraOrderComparatorTest {
    @Test
    public void surfacesPrimaryFirstMediaCodecLast() {
        SurfaceEntry codec = new SurfaceEntry(MediaCodec.class);
        SurfaceEntry other = new SurfaceEntry(String.class);
        SurfaceEntry preview = new SurfaceEntry(Preview.class);
        SurfaceEntry shared = new SurfaceEntry(PrimaryStream.class);
        List<SurfaceEntry> list = new ArrayList<>(Arrays.asList(codec, other, preview, shared));
        // In mode 0 with a SurfaceOrdering, the input codec, other, preview, shared must come out
        // as preview, then the primary stream entry, then the String entry, with the MediaCodec
        // entry last.
        list.sort(new CameraOrderComparator(0, new SurfaceOrdering()));
        assertEquals(Arrays.asList(preview, shared, other, codec), list);
    }

    @Test
    public void sizesClosestToRectFirst() {
        List<Size> sizes = new ArrayList<>(Arrays.asList(new Size(800, 600), new Size(640, 480), new Size(320, 240)));
        sizes.sort(new CameraOrderComparator(1, new Rect(0, 0, 640, 480)));
        // 640x480 equals the rectangle's size and must come first, and 800x600 is expected ahead
        // of 320x240.
        assertEquals(Arrays.asList(new Size(640, 480), new Size(800, 600), new Size(320, 240)), sizes);
    }

    @Test
    public void higherRankFirst() {
        List<String> items = new ArrayList<>(Arrays.asList("b", "ccc", "a"));
        items.sort(new CameraOrderComparator(2, (v1.Ranking) item -> ((String) item).length()));
        // Only the head is asserted because "b" and "a" both rank 1, so their order is left open,
        // while "ccc" ranks 3 and must lead.
        assertEquals("ccc", items.get(0));
    }
}
