// Stand-in for a library's direct executor (hand-named): runs each task at once on the calling thread.
package app.executor;

import java.util.concurrent.Executor;

public final class FirstInstance implements Executor {
    public static volatile FirstInstance instance;
    public final int kind;

    public FirstInstance(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
