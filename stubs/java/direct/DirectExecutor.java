// Stand-in for a library's direct executor: runs each task at once on the calling thread.
package direct;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
