// Stand-in for androidx's SettableFuture on Guava's AbstractFuture; value mirrors the outcome (a Cancellation once cancelled).
package futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class ResultFuture extends AbstractFuture<Object> {
    public volatile Object value;

    @Override
    public boolean set(Object result) {
        return super.set(result);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            value = new Cancellation(wasInterrupted());
            return;
        }
        try {
            value = getDone(this);
        } catch (Exception e) {
            value = e.getCause() != null ? e.getCause() : e;
        }
    }

    private static Object getDone(ResultFuture future) throws Exception {
        return com.google.common.util.concurrent.Futures.getDone(future);
    }
}
