// Stand-in for a library's single-entry runner: the thread running now, and the count of runs released.
package guard;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class GuardedRunner {
    public final AtomicReference<Thread> owner = new AtomicReference<>();
    public final AtomicInteger released = new AtomicInteger();

    public void release() {
        released.incrementAndGet();
    }
}
