/*
 * Read-only set of a map's entries whose membership test consults the backing map, while iteration
 * and array copying go through an ImmutableEntryList built over this set on first use and then
 * cached.
 */
package app.bridge;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet
extends BaseObjectSet {
    public final transient BackingMap map;
    public final transient Object[] entries;
    public final transient int count;

    public ImmutableEntrySet(BackingMap map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        // Fixed at one whatever the length of entries; size() returns it.
        this.count = 1;
    }

    @Override
    public boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // True only when the map maps the entry's key to an equal, non-null value; entries
            // with null values are never members.
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public int copyIntoArray(int offset, Object[] target) {
        // Lazily creates and caches the list view over the entries.
        BaseObjectList list = this.cachedList;
        if (list == null) {
            list = new ImmutableEntryList(this);
            this.cachedList = list;
        }
        return list.copyIntoArray(offset, target);
    }

    @Override
    public Iterator iterator() {
        BaseObjectList list = this.cachedList;
        if (list == null) {
            list = new ImmutableEntryList(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public int size() {
        return this.count;
    }
}
