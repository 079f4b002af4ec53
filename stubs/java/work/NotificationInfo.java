// Stand-in for WorkManager's ForegroundInfo: the notification shown while the work runs in the foreground.
package work;

import android.app.Notification;

public final class NotificationInfo {
    public final int notificationId;
    public final Notification notification;

    public NotificationInfo(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
