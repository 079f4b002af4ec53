/*
 * Read-only list over the first length slots of a backing array that may be longer; the internal
 * array methods expose that array and the range from zero to length for direct reads, and EMPTY is
 * one shared zero-element instance.
 */
package app.bridge;

import java.util.Objects;

public final class ImmutableObjectList extends BaseObjectList {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);
    public final transient Object[] array;
    public final transient int length;

    public ImmutableObjectList(int length, Object[] array) {
        this.array = array;
        this.length = length;
    }

    @Override
    public int copyIntoArray(int offset, Object[] target) {
        Object[] source = this.array;
        // With offset 3 and length 4, slots 3 to 6 of target are filled and 7 is returned as the
        // next free slot.
        System.arraycopy(source, 0, target, offset, this.length);
        return offset + this.length;
    }

    @Override
    public Object[] internalArray() {
        return this.array;
    }

    @Override
    public int internalArrayEnd() {
        return this.length;
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public Object get(int index) {
        // Bounded by length, not by the array size, so slots past length are never returned.
        Preconditions.checkElementIndex(index, this.length);
        Object obj = this.array[index];
        // A null element throws NullPointerException.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public int size() {
        return this.length;
    }
}
