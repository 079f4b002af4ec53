// Stand-in for CameraX's ListFuture on Guava's AbstractFuture: the list of its futures' values, in their order.
package app.futures;

import app.dispatch.DispatchRunnable;
import app.task.Callback;
import app.task.Executable;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureAggregator extends AbstractFuture<List> {
    public final boolean allMustSucceed;
    public final AtomicInteger remaining;
    public volatile ArrayList values;
    public final Callback callback = new Callback() {
        @Override
        public void onSuccess(Object result) {
            set((List) result);
        }

        @Override
        public void onFailure(Throwable failure) {
            setException(failure);
        }
    };

    public FutureAggregator(List<Executable> futures, boolean allMustSucceed, Executor executor) {
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures.size());
        this.values = new ArrayList(Collections.nCopies(futures.size(), null));
        addListener(() -> {
            values = null;
            if (isCancelled()) {
                for (Executable future : futures) future.cancel(wasInterrupted());
            }
        }, MoreExecutors.directExecutor());
        if (futures.isEmpty()) {
            set(new ArrayList());
            return;
        }
        for (int i = 0; i < futures.size(); i++) {
            Executable future = futures.get(i);
            future.execute(new DispatchRunnable(this, i, future, 1), executor);
        }
    }
}
