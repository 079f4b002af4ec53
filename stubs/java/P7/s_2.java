// Stand-in for kotlin-stdlib's MapsKt (R8 copy): a map plus one pair, handed on to kotlin.collections.MapsKt.
package P7;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class s_2 {
    private s_2() {
    }

    public static Map g(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }
}
