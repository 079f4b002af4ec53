// Stand-in for media3's DefaultLoadErrorHandlingPolicy: the minimum retry count of a data type.
package androidx.media3.exoplayer.upstream;

public class DefaultLoadErrorHandlingPolicy {
    /** The given minimum, or -1 for the defaults (6 for progressive live media, data type 7; else 3). */
    public final int minimumLoadableRetryCount;

    public DefaultLoadErrorHandlingPolicy(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }

    public int getMinimumLoadableRetryCount(int dataType) {
        if (minimumLoadableRetryCount != -1) {
            return minimumLoadableRetryCount;
        }
        return dataType == 7 ? 6 : 3;
    }
}
