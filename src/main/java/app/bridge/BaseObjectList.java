package app.bridge;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Base of the read-only lists: get and size come from the subclass, iteration goes through
 * ListIteratorImpl, and every write (add, set, remove, clear) throws UnsupportedOperationException.
 */
public abstract class BaseObjectList extends AbstractList implements RandomAccess {
    /** The iterator of an empty list; reading it makes sure the list classes are initialized. */
    public static final ListIteratorImpl EMPTY_ITERATOR = new ListIteratorImpl(new BaseObjectList() {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException("index " + index + " of an empty list");
        }

        @Override
        public int size() {
            return 0;
        }
    }, 0);

    /** Copies the elements into target from offset on and returns the offset after the last one. */
    public int copyIntoArray(int offset, Object[] target) {
        // target needs room for size elements from offset, or ArrayIndexOutOfBoundsException is
        // thrown after earlier ones are written. Offset 2 with size 3 fills 2 to 4 and returns 5.
        int size = size();
        for (int i = 0; i < size; i++) {
            target[offset + i] = get(i);
        }
        return offset + size;
    }

    /** The array holding the elements when the list keeps them in one, else null. */
    public Object[] internalArray() {
        return null;
    }

    /**
     * The base keeps no array, so this and internalArrayEnd throw unless a subclass overrides
     * them.
     */
    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ListIteratorImpl(this, index);
    }
}
