// Stand-in for a CameraX propagating future on Guava's AbstractFuture: takes its input's outcome through its completer.
package futures;

import app.task.DispatchTask;
import app.task.Executable;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.MoreExecutors;

import completion.CompletionListener;

public final class SettableFuture extends AbstractFuture<Object> {
    public volatile Executable input;
    public final CompletionListener completer = new CompletionListener() {
        @Override
        public boolean set(Object value) {
            return SettableFuture.this.set(value);
        }

        @Override
        public boolean setException(Throwable failure) {
            return SettableFuture.this.setException(failure);
        }
    };

    public SettableFuture(Executable input) {
        this.input = input;
        input.execute(new DispatchTask(6, input, this), MoreExecutors.directExecutor());
    }
}
