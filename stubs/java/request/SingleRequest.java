// Stand-in for Glide's SingleRequest: its state verifier and lock, and the failures it is told of.
package request;

public final class SingleRequest {
    public final Verifier verifier = new Verifier();
    public final Object lock = new Object();
    public Exception failure;
    public int failedSource;

    public static final class Verifier {
        public volatile boolean recycled;

        public void check() {
            if (recycled) throw new IllegalStateException("Already released");
        }
    }

    /**
     * Only records the failure; Glide also notifies request listeners.
     */
    public void onLoadFailed(Exception failure, int source) {
        this.failure = failure;
        this.failedSource = source;
    }
}
