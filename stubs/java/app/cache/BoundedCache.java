// Stand-in for Glide's copy of androidx ArrayMap: a map created with an initial capacity.
package app.cache;

import java.util.LinkedHashMap;

public final class BoundedCache extends LinkedHashMap {
    public BoundedCache(int capacity) {
        super(Math.max(capacity, 0));
    }
}
