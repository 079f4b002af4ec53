// Stand-in for Kotlin's Pair under a hand-given name, with public key and value fields.
package tuples;

public final class KeyValue<K, V> {
    public final K key;
    public final V value;

    public KeyValue(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
