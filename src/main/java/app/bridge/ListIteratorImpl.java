/*
 * Walks a BaseObjectList in both directions without allowing changes: the size is fixed when the
 * iterator is made, and a cursor sitting between elements moves forward on next and back on
 * previous.
 */
package app.bridge;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListIteratorImpl extends UnmodifiableIterator implements ListIterator {
    public final int size;
    public int cursor;
    public final BaseObjectList list;

    public ListIteratorImpl(BaseObjectList list, int index) {
        int size = list.size();
        // The start index may equal size, which places the cursor after the last element.
        if (index >= 0 && index <= size) {
            this.size = size;
            this.cursor = index;
            this.list = list;
        } else {
            throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(index, size, "index"));
        }
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Returns the element at the cursor and then advances, so next followed by previous
            // returns the same element twice.
            return this.elementAt(this.cursor++);
        }
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        } else {
            return this.elementAt(--this.cursor);
        }
    }

    @Override
    public final int previousIndex() {
        // Is -1 when the cursor is at the start.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
