// Stand-in for an anet detect-cache entry: the owner of the cache.
package detect;

public final class CacheEntry {
    public final Object owner;

    public CacheEntry(Object owner) {
        this.owner = owner;
    }
}
