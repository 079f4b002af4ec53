// Stand-in for Glide's ArrayPool (R8 copy): reuses arrays by type, handing out one at least as long as asked.
package e4;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class f_2 {
    private final Map<Class<?>, List<Object>> pool = new HashMap<>();

    public synchronized Object e(int size, Class<?> arrayClass) {
        List<Object> free = pool.get(arrayClass);
        if (free != null) {
            for (int i = 0; i < free.size(); i++) {
                if (Array.getLength(free.get(i)) >= size) {
                    return free.remove(i);
                }
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void i(Object array) {
        pool.computeIfAbsent(array.getClass(), k -> new ArrayList<>()).add(array);
    }
}
