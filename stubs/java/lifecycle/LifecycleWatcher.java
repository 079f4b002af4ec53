// Stand-in for a library's activity lifecycle watcher: counts the activities started and not yet stopped.
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public int started;

    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) { started++; }
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) { started--; }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
