/*
 * Orders objects in one of three ways picked by variant: surface entries by container class, sizes
 * by how close they are to a target rectangle, and other items by descending rank. The target is
 * cast to the type the chosen variant expects, so pairing a variant with the wrong target throws
 * ClassCastException on the first comparison.
 */
package camera;

import androidx.camera.core.Preview;

import session.SurfaceEntry;

import stream.PrimaryStream;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;

import java.util.Comparator;

import v1.Ranking;

public final class CameraOrderComparator implements Comparator {
    public final int variant;
    public final Object target;

    public CameraOrderComparator(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                // Ranks by container class: the primary classes first, MediaCodec last, the rest between.
                SurfaceOrdering ordering = (SurfaceOrdering) target;
                SurfaceEntry first = (SurfaceEntry) obj;
                SurfaceEntry second = (SurfaceEntry) obj2;
                // Called only for its side effect: a null ordering target throws
                // NullPointerException here, before either entry is read.
                ordering.getClass();
                Class cls = first.config.containerClass;
                int firstRank = cls == MediaCodec.class ? 2 : (cls == Preview.class || cls == PrimaryStream.class) ? 0 : 1;
                Class secondCls = second.config.containerClass;
                return firstRank - (secondCls == MediaCodec.class ? 2 : (secondCls == Preview.class || secondCls == PrimaryStream.class) ? 0 : 1);
            case 1:
                Rect rect = (Rect) target;
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                int width = Math.abs(size.getWidth() - rect.width());
                // The score is the sum of the width and height gaps to the rectangle, so nearer
                // sizes sort first: against 640x480, 640x360 scores 120 and 800x600 scores 280,
                // giving -160.
                return (width + Math.abs(size.getHeight() - rect.height())) - (Math.abs(size2.getWidth() - rect.width()) + Math.abs(size2.getHeight() - rect.height()));
            default:
                Ranking ranking = (Ranking) target;
                // The operands are swapped so that higher ranks sort first.
                return ranking.rankOf(obj2) - ranking.rankOf(obj);
        }
    }
}
