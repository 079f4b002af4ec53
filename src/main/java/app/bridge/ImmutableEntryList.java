package app.bridge;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends BaseObjectList {
    public final ImmutableEntrySet entrySet;

    public ImmutableEntryList(ImmutableEntrySet immutableEntrySet) {
        this.entrySet = immutableEntrySet;
    }

    @Override
    public Object get(int index) {
        ImmutableEntrySet immutableEntrySet = this.entrySet;
        Preconditions.checkElementIndex(index, immutableEntrySet.count);
        // Keys and values are stored side by side.
        Object[] objArr = immutableEntrySet.entries;
        // Index 2 reads the key at slot 4 and the value at slot 5.
        int keyIndex = index + index;
        Object key = objArr[keyIndex];
        Objects.requireNonNull(key);
        Object value = objArr[keyIndex + 1];
        // A null key or value throws NullPointerException.
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public int size() {
        // This counts pairs, so it is half the number of slots used.
        return this.entrySet.count;
    }
}
