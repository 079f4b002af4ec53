/*
 * Compares two values structurally: byte, int, long and double arrays by Arrays.equals, Object
 * arrays and Lists element by element with recursion, Maps by recursing on each key's value, and
 * anything else by a null-safe equals. Both arguments must fall into the same branch; mixed kinds
 * such as an int[] against a long[], or an Object[] against a List, go to plain equals.
 */
package app.bridge;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.ranges.IndexIterator;
import app.ranges.IndexProgression;
import app.ranges.IntRangeImpl;

public abstract class DeepEquals {
    /**
     * Recursively compares arrays, lists and maps.
     * Otherwise it just compares object equality.
     */
    public static boolean deepEquals(Object obj1, Object obj2) {
        // Check if both are byte[]
        if (obj1 instanceof byte[] && obj2 instanceof byte[]) {
            return Arrays.equals((byte[]) obj1, (byte[]) obj2);
        }
        // Check if both are int[]
        if (obj1 instanceof int[] && obj2 instanceof int[]) {
            return Arrays.equals((int[]) obj1, (int[]) obj2);
        }
        // Check if both are long[]
        if (obj1 instanceof long[] && obj2 instanceof long[]) {
            return Arrays.equals((long[]) obj1, (long[]) obj2);
        }
        // Check if both are double[]
        if (obj1 instanceof double[] && obj2 instanceof double[]) {
            // Arrays.equals on doubles compares like Double.equals, so NaN matches NaN while 0.0
            // and -0.0 differ.
            return Arrays.equals((double[]) obj1, (double[]) obj2);
        }
        // Check if both are Object[]
        if (obj1 instanceof Object[] && obj2 instanceof Object[]) {
            Object[] arr1 = (Object[]) obj1;
            Object[] arr2 = (Object[]) obj2;

            if (arr1.length != arr2.length) {
                return false;
            }

            // The lengths are already equal, so every index from this range is valid for both
            // arrays.
            IndexProgression indices = new IntRangeImpl(0, arr1.length - 1, 1);
            IndexIterator iterator = (IndexIterator) indices.iterator();
            while (iterator.hasNext) {
                int i = iterator.nextInt();
                if (!deepEquals(arr1[i], arr2[i])) {
                    return false;
                }
            }

            return true;
        }
        // Check if both are List.
        if (obj1 instanceof List && obj2 instanceof List) {
            List list1 = (List) obj1;
            List list2 = (List) obj2;

            if (list1.size() != list2.size()) {
                return false;
            }

            // Indices come from the first list only, which works because the sizes matched above.
            IndexProgression indices = CollectionUtils.getIndices(list1);
            IndexIterator iterator = (IndexIterator) indices.iterator();
            while (iterator.hasNext) {
                int i = iterator.nextInt();
                Object subObj1 = list1.get(i);
                Object subObj2 = list2.get(i);

                if (!deepEquals(subObj1, subObj2)) {
                    return false;
                }
            }

            return true;
        }
        // Check if both are Map.
        if (obj1 instanceof Map && obj2 instanceof Map) {
            Map map1 = (Map) obj1;
            Map map2 = (Map) obj2;

            if (map1.size() != map2.size()) {
                return false;
            }

            if (!map1.isEmpty()) {
                for (Object entryObj : map1.entrySet()) {
                    Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) entryObj;
                    Object key = entry.getKey();

                    // Keys are matched through map2.containsKey rather than deepEquals;
                    // containsKey also tells an absent key apart from one whose value is null,
                    // which map2.get alone would not.
                    if (!map2.containsKey(key)) {
                        return false;
                    } else {
                        if (!deepEquals(entry.getValue(), map2.get(key))) {
                            return false;
                        }
                    }
                }
            }

            return true;
        }
        else {
            // Intrinsics.areEqual is true for two nulls, false for exactly one null, and otherwise
            // calls obj1.equals(obj2).
            return Intrinsics.areEqual(obj1, obj2);
        }
    }
}
