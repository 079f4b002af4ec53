// Stand-in for an anet object owning a detect cache.
package caches;

import detect.DetectCache;

public final class CacheOwner {
    public final DetectCache cache = new DetectCache();
}
