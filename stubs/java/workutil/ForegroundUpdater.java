// Stand-in for WorkManager's WorkForegroundUpdater: records which work runs in the foreground with which notice.
package workutil;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import work.NotificationInfo;

public final class ForegroundUpdater {
    public final ExecutorService taskRunner;
    public final Map<UUID, NotificationInfo> foreground = new ConcurrentHashMap<>();

    public ForegroundUpdater(ExecutorService taskRunner) {
        this.taskRunner = taskRunner;
    }
}
