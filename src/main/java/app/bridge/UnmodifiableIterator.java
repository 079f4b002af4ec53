package app.bridge;

import java.util.Iterator;

/** Base of the read-only iterators: remove always throws UnsupportedOperationException. */
public abstract class UnmodifiableIterator implements Iterator {
    /**
     * Final, so no subclass can make these iterators removable.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
