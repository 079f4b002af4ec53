/*
 * Static helpers that hand list building and the overflow errors to Kotlin's CollectionsKt, plus
 * getIndices, which builds an ascending step-1 range over a collection's positions.
 */
package app.bridge;

import app.ranges.IndexProgression;
import app.ranges.IntRangeImpl;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * List helpers handing on to Kotlin's CollectionsKt.
 */
public final class CollectionUtils {
    private CollectionUtils() {}

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return CollectionsKt.listOf(items);
    }

    public static <T> List<T> singletonList(T item) {
        return CollectionsKt.listOf(item);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /** The valid indices of the collection, 0 to size - 1. */
    public static IndexProgression getIndices(Collection collection) {
        // The last index is size - 1, so a collection of 3 gives 0 to 2 and an empty one gives 0
        // to -1.
        return new IntRangeImpl(0, collection.size() - 1, 1);
    }
}
