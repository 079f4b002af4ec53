/*
 * Answers Flutter method-channel calls for the main activity, with variant choosing the set of
 * methods served: moving the task to the back, checking or requesting permissions, or picking an
 * image. Every variant answers an unknown method name with notImplemented. A notification
 * permission request or an image pick parks the channel Result in a field on the activity and
 * returns without answering. Until that field is cleared, another request of the same kind is
 * refused with an in-progress error.
 */
package push;

import app.util.PermissionHelper;

import android.content.Intent;
import android.os.Build;

import io.flutter.plugin.common.MethodCall;

import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

import com.bravatix.superdaddy.MainActivity;

import io.flutter.plugin.common.MethodChannel.Result;

public final class MainActivityMethodHandler implements MethodCallHandler {
    public final int variant;
    public final MainActivity mainActivity;

    public MainActivityMethodHandler(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void handleCall(Result result, MethodCall call) {
        switch (variant) {
            case 0: {
                mainActivity.getClass();
                String method = call.method;
                if (method.equals("moveToBack")) {
                    // Passing true moves the whole task to the back even when this activity is not
                    // the task's root.
                    mainActivity.moveTaskToBack(true);
                    result.success(Boolean.TRUE);
                    return;
                }
                result.notImplemented();
                return;
            }
            case 1: {
                mainActivity.getClass();
                String method = call.method;
                if (method.equals("isPermissionGranted")) {
                    result.success(mainActivity.hasPermission((String) call.argument("permission")));
                    return;
                } else if (method.equals("requestPermission")) {
                    String permission = (String) call.argument("permission");
                    // Only "notifications" can trigger a runtime request; any other name just
                    // reports its current state without prompting.
                    if (!"notifications".equals(permission)) {
                        result.success(mainActivity.hasPermission(permission));
                        return;
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        result.success(Boolean.TRUE);
                        return;
                    } else if (mainActivity.hasPermission(permission)) {
                        result.success(Boolean.TRUE);
                        return;
                    } else if (mainActivity.pendingPermissionCallback != null) {
                        result.error("permission_request_in_progress", "Another permission request is already running.", null);
                        return;
                    } else {
                        // The Result is stored before the request starts, so the permission
                        // outcome can answer it later instead of here.
                        mainActivity.pendingPermissionCallback = result;
                        PermissionHelper.requestPermissions(mainActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 24018);
                        return;
                    }
                } else {
                    result.notImplemented();
                    return;
                }
            }
            default: {
                mainActivity.getClass();
                String method = call.method;
                if (method.equals("pickImage")) {
                    if (mainActivity.pendingPickCallback != null) {
                        result.error("pick_image_in_progress", "Another image picker request is already running.", null);
                        return;
                    }
                    mainActivity.pendingPickCallback = result;
                    Intent pickIntent;
                    // API 33 and above use the system photo picker action; older versions fall
                    // back to a document picker limited to openable images.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                        intent.setType("image/*");
                        pickIntent = intent;
                    } else {
                        Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent2.addCategory("android.intent.category.OPENABLE");
                        intent2.setType("image/*");
                        pickIntent = intent2;
                    }
                    try {
                        mainActivity.startActivityForResult(pickIntent, 24017);
                        return;
                    } catch (Exception exception) {
                        // Clearing the stored callback on failure keeps the next pickImage from
                        // being refused as already in progress.
                        mainActivity.pendingPickCallback = null;
                        result.error("pick_image_failed", exception.getMessage(), null);
                        return;
                    }
                } else {
                    result.notImplemented();
                    return;
                }
            }
        }
    }
}
