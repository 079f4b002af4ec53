// Stand-in for an R8-merged LruCache: bitmaps kept up to a total size in bytes.
package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache<Object, Object> {
    public BitmapCache(int maxSize, int kind) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return value instanceof Bitmap ? ((Bitmap) value).getByteCount() : 1;
    }
}
