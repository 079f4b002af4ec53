/*
 * Holds one key and value pair that cannot be changed: setValue always throws
 * UnsupportedOperationException, and both fields are final.
 */
package app.bridge;

import java.io.Serializable;

public final class SimpleEntry extends AbstractMapEntry implements Serializable {
    public final Object key;
    public final Object value;

    /**
     * Neither argument is checked, so either may be null.
     */
    public SimpleEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }
}
