package app.bridge;

import java.util.AbstractSet;

/**
 * Base of the read-only sets: membership, iteration and size come from the subclass; add and every
 * removal throw UnsupportedOperationException.
 */
public abstract class BaseObjectSet extends AbstractSet {
    /** The list view over the set's elements, made on first use. */
    public BaseObjectList cachedList;

    /** Copies the elements into target from offset on and returns the offset after the last one. */
    public abstract int copyIntoArray(int offset, Object[] target);
}
