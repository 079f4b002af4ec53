package app.bridge;

import java.util.AbstractMap;
import java.util.Set;

/**
 * A read-only map of one entry, kept as {key, value} side by side as ImmutableEntrySet reads them;
 * put and remove throw UnsupportedOperationException.
 */
public class BackingMap extends AbstractMap {
    public final Object[] entries;

    public BackingMap(Object key, Object value) {
        this.entries = new Object[] {key, value};
    }

    @Override
    public Object get(Object key) {
        // A null stored key throws NullPointerException here; any key not equal to the stored one
        // gives null.
        return entries[0].equals(key) ? entries[1] : null;
    }

    @Override
    public Set entrySet() {
        return new ImmutableEntrySet(this, entries);
    }
}
