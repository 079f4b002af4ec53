package app.bridge;

import java.util.Iterator;

/** Base of the read-only iterators: remove always throws UnsupportedOperationException. */
public abstract class IteratorBase implements Iterator {
    public IteratorBase(int variant) {}

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
