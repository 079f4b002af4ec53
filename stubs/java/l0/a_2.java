// Stand-in for androidx.collection's ArraySet iterator (R8 copy): walks a set's elements.
package l0;

import java.util.Iterator;
import java.util.Set;

public final class a_2 implements Iterator<Object> {
    private final Iterator<?> items;

    public a_2(Set<?> set) {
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
