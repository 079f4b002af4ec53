package app.bridge;

import java.util.Map;
import java.util.Objects;

/**
 * Base of the map entries: equal to any Map.Entry with an equal key and value, hashed and printed
 * as Map.Entry says.
 */
public abstract class AbstractMapEntry implements Map.Entry {
    /**
     * Keys and values are compared with Objects.equals, so two entries with null key and null
     * value are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
    }

    /**
     * XOR of the two hashes, null counting as 0, so equal entries of any Map.Entry class hash
     * alike.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
