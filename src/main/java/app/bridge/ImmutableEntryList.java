/*
 * Presents an ImmutableEntrySet as a read-only list of key-value entries, reading each pair from
 * the set's flat array and taking its size from the set's count.
 */
package app.bridge;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends BaseObjectList {
    public final ImmutableEntrySet entrySet;

    public ImmutableEntryList(ImmutableEntrySet entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public Object get(int index) {
        ImmutableEntrySet set = this.entrySet;
        Preconditions.checkElementIndex(index, set.count);
        // Keys and values are stored side by side.
        Object[] entries = set.entries;
        // Entry i sits at slots 2i and 2i+1, so index 2 reads entries[4] as key and entries[5] as
        // value.
        int keyIndex = index + index;
        Object key = entries[keyIndex];
        // A null key or value throws NullPointerException; otherwise each call builds a new entry
        // object.
        Objects.requireNonNull(key);
        Object value = entries[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public int size() {
        return this.entrySet.count;
    }
}
