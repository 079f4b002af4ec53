package app.bridge;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * List helpers that R8 outlined from Kotlin callers.
 */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static List singletonList(Object item) {
        return CollectionsKt.listOf(item);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
