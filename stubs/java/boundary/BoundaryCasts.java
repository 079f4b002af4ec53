// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil: an invocation handler seen through a boundary interface.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryCasts {
    private BoundaryCasts() {
    }

    /** A proxy of type that hands every call to the handler; null for a null handler. */
    public static Object cast(Class type, Object handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (InvocationHandler) handler);
    }
}
