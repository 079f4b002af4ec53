package app.util;

import android.app.Activity;

/** Runtime permission requests; the answer comes to the activity's onRequestPermissionsResult. */
public final class PermissionHelper {
    private PermissionHelper() {}

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Returns at once; the answer arrives later in onRequestPermissionsResult with this
        // requestCode.
        activity.requestPermissions(permissions, requestCode);
    }
}
