// Stand-in for Kotlin's list helpers under a hand-given name: take, toList and plus.
package collectionutil;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {}

    public static List take(Iterable iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List merge(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }
}
