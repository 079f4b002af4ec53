// Stand-in for the preferences DataStore's update block: runs the caller's transform, then freezes the map it returns.
package updates;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class UpdateBlock implements Function2<Object, Object, Object> {
    private final Function2 transform;

    public UpdateBlock(Function2 transform, Object completion) {
        this.transform = transform;
    }

    @Override
    public Object invoke(Object current, Object continuation) {
        Object transformed = transform.invoke(current, continuation);
        if (transformed == IntrinsicsKt.getCOROUTINE_SUSPENDED() || !(transformed instanceof Map)) {
            return transformed;
        }
        return Collections.unmodifiableMap(new LinkedHashMap<>((Map<?, ?>) transformed));
    }
}
