/*
 * Holds a per-instance converter map and one atomically swappable value, plus a shared fallback
 * converter set built only from Object types.
 */
package app.converter;

import android.util.ArrayMap;
import app.converter.impl.PassThroughConverter;
import app.converter.spec.ConverterEntry;
import app.converter.spec.ConverterSet;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 转换器缓存
 * 
 */
public final class ConverterCache {

    public final ArrayMap cache;

    /**
     * 空的转换器
     */
    public static final ConverterSet EMPTY_CONVERTER = new ConverterSet(Object.class, Object.class,
            Object.class, Collections.singletonList(new ConverterEntry(Object.class,
            Object.class, Object.class, Collections.EMPTY_LIST, new PassThroughConverter(0), null)), null);

    /**
     * Starts as null; AtomicReference lets threads replace the value without locking.
     */
    public final AtomicReference cachedValue;

    public ConverterCache() {
        // Zero initial capacity, so the map allocates on its first insert.
        this.cache = new ArrayMap(0);
        this.cachedValue = new AtomicReference();
    }
}
