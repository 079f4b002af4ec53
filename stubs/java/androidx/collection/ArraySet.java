// Stand-in for androidx.collection's ArraySet: its element iterator walks a set's elements.
package androidx.collection;

import java.util.Iterator;
import java.util.Set;

public final class ArraySet {
    private ArraySet() {
    }

    /**
     * Unlike androidx ArraySet's iterator, remove() here throws UnsupportedOperationException.
     */
    public static final class ElementIterator implements Iterator<Object> {
        private final Iterator<?> items;

        public ElementIterator(Set<?> set) {
            this.items = set.iterator();
        }

        @Override
        public boolean hasNext() {
            return items.hasNext();
        }

        @Override
        public Object next() {
            return items.next();
        }
    }
}
