/*
 * Runs a scripted start of the app under Robolectric and prints a transcript instead of asserting:
 * application state first, then Dart-side calls on each MainActivity channel and what the activity
 * sends back. dartCalls and dartListens both build channels on the Dart-side messenger, which
 * start captures only once the activity is set up, so neither helper can be used before that.
 * Answer lines print when replies arrive. The first notification request and the first pickImage
 * get no answer line, since no permission or activity result is delivered in this run.
 */
package com.bravatix.superdaddy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.sdk.android.push.register.VendorRegistrations;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import push.PushState;

/**
 * Starts the app as a launcher does and plays Dart's side: it calls the app's method channels and prints what the
 * app answers and sends. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    /**
     * Set in start after the activity exists, and read by both helpers.
     */
    private BinaryMessenger dart;

    private static void print(String line) {
        System.out.println(line);
    }

    /** Dart calls a method and prints the answer when it comes. */
    private void dartCalls(String channel, String method, Object arguments) {
        // Drops everything up to the first slash of the channel name, so a channel "a/app" with
        // moveToBack prints "Dart -> app.moveToBack()"; a name without a slash is kept whole
        // because indexOf gives -1 and the cut starts at 0.
        String call = "Dart -> " + channel.substring(channel.indexOf('/') + 1) + "." + method
                + (arguments == null ? "()" : "(" + arguments + ")");
        print(call);
        new MethodChannel(dart, channel).invoke(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                // substring(8) removes the eight-character "Dart -> " prefix, so the answer line
                // repeats only the channel.method(args) part.
                print("   app answers " + call.substring(8) + ": " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                print("   app answers " + call.substring(8) + ": error " + errorCode + " (" + errorMessage + ")");
            }

            @Override
            public void notImplemented() {
                print("   app answers " + call.substring(8) + ": not implemented");
            }
        });
    }

    /** Dart listens on a channel and prints what the app sends. */
    private void dartListens(String channel) {
        new MethodChannel(dart, channel).setMethodCallHandler((result, call) -> {
            print("   Dart <- " + channel.substring(channel.indexOf('/') + 1) + "." + call.method + " " + call.arguments);
            // Acknowledges each message so the app's side gets a success reply.
            result.success(null);
        });
    }

    @Test
    public void start() {
        print("== The application starts");
        // Application state is printed before any activity exists, showing what startup alone has
        // done.
        print("   application class: " + RuntimeEnvironment.getApplication().getClass().getName());
        print("   vendor push channels registered: " + VendorRegistrations.registered());
        print("   device push token waiting for Dart: " + PushState.pendingToken);

        print("== The launcher opens MainActivity");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity activity = controller.get();
        dart = activity.getFlutterEngine().getDartExecutor().getDartSide();
        print("   Dart starts on route " + activity.getInitialRoute());
        dartListens(MainActivity.PUSH_TOKEN_CHANNEL);
        dartListens(MainActivity.PUSH_TAP_CHANNEL);
        // The navigation channel is watched too, so any route messages the engine sends appear in
        // the transcript.
        dartListens("flutter/navigation");

        dartCalls(MainActivity.PUSH_TOKEN_CHANNEL, "syncReady", null);
        dartCalls(MainActivity.PUSH_TAP_CHANNEL, "syncReady", null);
        // Token and tap deliveries are posted to the main looper, so it is run here to print them
        // before the next section starts.
        shadowOf(Looper.getMainLooper()).idle();

        dartCalls(MainActivity.APP_CHANNEL, "moveToBack", null);
        print("   task moved to back: " + shadowOf(activity).isTaskMovedToBack());
        dartCalls(MainActivity.APP_CHANNEL, "openSettings", null);

        dartCalls(MainActivity.PERMISSIONS_CHANNEL, "isPermissionGranted",
                Collections.singletonMap("permission", "notifications"));
        dartCalls(MainActivity.PERMISSIONS_CHANNEL, "requestPermission",
                Collections.singletonMap("permission", "notifications"));
        // The first request leaves a system dialog pending; the shadow shows what was asked for,
        // and the repeated call shows how a request already in progress is answered.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        print("   system dialog asks for " + String.join(",", request.requestedPermissions)
                + " (request " + request.requestCode + ")");
        dartCalls(MainActivity.PERMISSIONS_CHANNEL, "requestPermission",
                Collections.singletonMap("permission", "notifications"));

        dartCalls(MainActivity.IMAGE_PICKER_CHANNEL, "pickImage", null);
        // The picker is left without a result, so the repeated pickImage shows the answer given
        // while a pick is pending.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        print("   picker started: " + picker.intent.getAction() + " " + picker.intent.getType()
                + " (request " + picker.requestCode + ")");
        dartCalls(MainActivity.IMAGE_PICKER_CHANNEL, "pickImage", null);

        print("== A home-screen widget opens superdaddy://widget/records");
        // The link is delivered to the running activity as a new intent rather than through a
        // fresh launch.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("superdaddy://widget/records")));

        // Ends the activity's lifecycle; PushState is not reset here.
        controller.pause().stop().destroy();
    }
}
