/*
 * Single-element set view that hands iteration and array copying to a prebuilt entry list and
 * answers membership by a lookup in the backing map.
 */
package app.bridge;

import java.util.Iterator;

public final class SingletonEntrySet
extends BaseObjectSet {
    public final transient BackingMap map;
    public final transient BaseObjectList list;

    public SingletonEntrySet(BackingMap map, BaseObjectList entryList) {
        this.map = map;
        this.list = entryList;
    }

    @Override
    public boolean contains(Object object) {
        // Looks up the argument itself as a key and is true when the map returns non-null.
        return this.map.get(object) != null;
    }

    @Override
    public int copyIntoArray(int offset, Object[] target) {
        return this.list.copyIntoArray(offset, target);
    }

    @Override
    public Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public int size() {
        return 1;
    }
}
