// Stand-in for media3's load-error handling policy: the minimum retry count of a data type.
package G1;

public class LoadErrorPolicy {
    /** The given minimum, or -1 for the defaults (6 for progressive live media, data type 7; else 3). */
    public final int minimumLoadableRetryCount;

    public LoadErrorPolicy(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }

    public int j(int dataType) {
        if (minimumLoadableRetryCount != -1) {
            return minimumLoadableRetryCount;
        }
        return dataType == 7 ? 6 : 3;
    }
}
