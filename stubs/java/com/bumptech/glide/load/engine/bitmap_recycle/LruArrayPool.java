// Stand-in for Glide's LruArrayPool: reuses arrays by type, handing out one at least as long as asked.
package com.bumptech.glide.load.engine.bitmap_recycle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LruArrayPool {
    private final Map<Class<?>, List<Object>> pool = new HashMap<>();

    public synchronized Object get(int size, Class<?> arrayClass) {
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

    /**
     * Keeps every array with no byte limit, whereas Glide's pool evicts the least recently used
     * arrays once its maximum size is passed.
     */
    public synchronized void put(Object array) {
        pool.computeIfAbsent(array.getClass(), k -> new ArrayList<>()).add(array);
    }
}
