// Stand-in for WorkManager's Data: a worker's input values by key.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    /**
     * Mutable here; WorkManager's Data is immutable.
     */
    public final Map values = new HashMap();
}
