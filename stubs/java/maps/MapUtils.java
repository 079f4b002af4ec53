// Stand-in for Kotlin's mapOf under a hand-given name: an insertion-ordered map from key-value pairs.
package maps;

import java.util.LinkedHashMap;
import java.util.Map;
import tuples.KeyValue;

public final class MapUtils {
    private MapUtils() {}

    public static Map mapOf(KeyValue... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }

    public static Map singletonMap(KeyValue pair) {
        return mapOf(pair);
    }
}
