/*
 * Hosts the Flutter engine and connects it to Android through five method channels. Three of them
 * get a MainActivityMethodHandler whose second argument picks its behaviour. The two push channels
 * are stored in PushState with ChannelDispatcher handlers. Extras from a launching or newly
 * delivered intent are copied into PushState.pendingArguments. Permission and image-pick results
 * complete whichever MethodChannel.Result waits in the matching public field.
 */
package com.bravatix.superdaddy;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import push.MainActivityMethodHandler;
import push.PushState;
import webview.pigeon.ChannelDispatcher;

/**
 * The Flutter host. Its channels: app (moveToBack), permissions, image_picker, and the two push channels on which
 * Dart's syncReady fetches the device token (push_token) and the payload of the notification tap that opened the
 * app (push_tap). Widget deep links (superdaddy://widget/...) open it too.
 */
public class MainActivity extends FlutterActivity {
    public static final String APP_CHANNEL = "com.bravatix.superdaddy/app";
    public static final String PERMISSIONS_CHANNEL = "com.bravatix.superdaddy/permissions";
    public static final String IMAGE_PICKER_CHANNEL = "com.bravatix.superdaddy/image_picker";
    public static final String PUSH_TOKEN_CHANNEL = "com.bravatix.superdaddy/push_token";
    public static final String PUSH_TAP_CHANNEL = "com.bravatix.superdaddy/push_tap";
    /**
     * These request codes are how onActivityResult and onRequestPermissionsResult recognise their
     * own requests among those made by other plugins.
     */
    static final int PICK_IMAGE_CODE = 24017;
    static final int NOTIFICATION_PERMISSION_CODE = 24018;

    /**
     * Each field holds the one Dart call still waiting for an answer, and is cleared when that
     * answer is sent.
     */
    public MethodChannel.Result pendingPermissionCallback;
    public MethodChannel.Result pendingPickCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets the same launch intent back, so its extras are only read on a
        // fresh start and are not stored a second time.
        if (savedInstanceState == null) {
            keepPushPayload(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the running activity comes here instead of onCreate, so its push
        // extras are kept too.
        keepPushPayload(intent);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        // The three handlers share this activity; the index 0, 1 or 2 selects which channel's
        // calls each one serves.
        new MethodChannel(messenger, APP_CHANNEL).setMethodCallHandler(new MainActivityMethodHandler(this, 0));
        new MethodChannel(messenger, PERMISSIONS_CHANNEL).setMethodCallHandler(new MainActivityMethodHandler(this, 1));
        new MethodChannel(messenger, IMAGE_PICKER_CHANNEL).setMethodCallHandler(new MainActivityMethodHandler(this, 2));
        // The channels are static so code outside the activity can reach them; each engine
        // configuration replaces the previous ones.
        PushState.tokenChannel = new MethodChannel(messenger, PUSH_TOKEN_CHANNEL);
        PushState.tokenChannel.setMethodCallHandler(new ChannelDispatcher(9));
        PushState.tapChannel = new MethodChannel(messenger, PUSH_TAP_CHANNEL);
        PushState.tapChannel.setMethodCallHandler(new ChannelDispatcher(10));
    }

    /** A notification tap opens this activity with the push's parameters as extras: they wait for Dart's syncReady. */
    private static void keepPushPayload(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        // With no extras the method returns early, so any payload stored before is left in place.
        if (extras == null || extras.isEmpty()) {
            return;
        }
        HashMap<String, Object> payload = new HashMap<>();
        for (String key : extras.keySet()) {
            // String.valueOf turns every value into text: an int extra 5 becomes "5", and a null
            // value becomes "null".
            payload.put(key, String.valueOf(extras.get(key)));
        }
        // This replaces any earlier payload, so only the most recent one is kept.
        PushState.pendingArguments = payload;
    }

    /** "notifications" is POST_NOTIFICATIONS (always granted before API 33); other names are permission names. */
    public boolean hasPermission(String permission) {
        if ("notifications".equals(permission)) {
            // Before API 33 there is no runtime notification permission, so the check reports
            // granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return true;
            }
            permission = Manifest.permission.POST_NOTIFICATIONS;
        }
        // A null permission name reports false rather than reaching checkSelfPermission.
        return permission != null && checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == NOTIFICATION_PERMISSION_CODE && pendingPermissionCallback != null) {
            MethodChannel.Result result = pendingPermissionCallback;
            // A Result may be answered only once, so the field is cleared before replying.
            pendingPermissionCallback = null;
            // An empty grantResults array, as when the request was interrupted, counts as refused.
            result.success(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            return;
        }
        // Other request codes, or a result with no waiting call, go to the superclass so other
        // plugins still get theirs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Dart gets the picked image's uri (null when nothing was picked). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_IMAGE_CODE && pendingPickCallback != null) {
            MethodChannel.Result result = pendingPickCallback;
            pendingPickCallback = null;
            // A cancelled pick, or one with no data, gives Dart null.
            Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
            result.success(picked == null ? null : picked.toString());
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
