/*
 * Drives MainActivity under Robolectric and answers for Dart by sending method calls through the
 * engine's Dart-side messenger, recording each reply in an Answers list. Each test gets a freshly
 * launched activity from start. stop tears that activity down and nulls the static channel
 * references in PushState. The tests cover application startup, the app channel, the notification
 * permission flow, the image picker, deferred delivery of the push token and tapped payload, and
 * the manifest's deep-link routing.
 */
package com.bravatix.superdaddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.VendorRegistrations;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import push.PushState;
import webview.pigeon.ChannelDispatcher;

/** The app's start, its method channels and push delivery, with the test playing Dart through the engine. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Replaced whenever launch runs, so stop always ends the most recently launched activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Channels built on this messenger send to and receive from the activity as Dart would.
     */
    private BinaryMessenger dart;

    /** What Dart receives as the answer to one call. */
    static final class Answers implements MethodChannel.Result {
        /**
         * Replies in arrival order, one string each, so an empty list means the activity has not
         * answered yet.
         */
        final List<String> got = new ArrayList<>();

        @Override
        public void success(Object result) {
            got.add("success " + result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            got.add("error " + errorCode);
        }

        @Override
        public void notImplemented() {
            got.add("notImplemented");
        }
    }

    @Before
    public void start() {
        // Cleared before launching so that a payload left by an earlier test cannot be delivered
        // in this one.
        PushState.pendingArguments = null;
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private void launch(Intent intent) {
        // Targets MainActivity explicitly, so callers supply only the action, category or extras.
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup runs the activity through creation to resume and visibility, so its Flutter engine
        // exists when it is read on the next lines.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        dart = activity.getFlutterEngine().getDartExecutor().getDartSide();
    }

    @After
    public void stop() {
        // The PushState channels are nulled after teardown because they are static and outlive the
        // activity.
        controller.pause().stop().destroy();
        PushState.tapChannel = null;
        PushState.tokenChannel = null;
    }

    private Answers call(String channel, String method, Object arguments) {
        Answers answers = new Answers();
        // The reply comes through answers, not as a return value, so callers inspect got to see
        // whether and how the activity answered.
        new MethodChannel(dart, channel).invoke(method, arguments, answers);
        return answers;
    }

    private static Map<String, String> permission(String name) {
        return Collections.singletonMap("permission", name);
    }

    @Test
    public void applicationRegistersThePushServiceAndTheFourVendorChannels() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SuperDaddyApplication);
        List<String> registered = VendorRegistrations.registered();
        // Only the last four entries are compared, so anything registered ahead of them in the
        // list does not matter.
        assertEquals(Arrays.asList("huawei", "vivo", "xiaomi:YOUR_XIAOMI_APP_ID:YOUR_XIAOMI_APP_KEY",
                        "oppo:YOUR_OPPO_APP_KEY:YOUR_OPPO_APP_SECRET"),
                registered.subList(registered.size() - 4, registered.size()));
        // Startup leaves the push service's device id as the pending token, which Dart later
        // collects with syncReady.
        assertNotNull(PushServiceFactory.getCloudPushService().getDeviceId());
        assertEquals(PushServiceFactory.getCloudPushService().getDeviceId(), PushState.pendingToken);
    }

    @Test
    public void moveToBackMovesTheTaskBackAndUnknownMethodsAreNotImplemented() {
        // moveToBack answers true, and the shadow records the task as moved back.
        assertEquals(List.of("success true"), call(MainActivity.APP_CHANNEL, "moveToBack", null).got);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        for (String channel : List.of(MainActivity.APP_CHANNEL, MainActivity.PERMISSIONS_CHANNEL,
                MainActivity.IMAGE_PICKER_CHANNEL)) {
            // An unknown method name on each of the three channels falls through to
            // notImplemented.
            assertEquals(List.of("notImplemented"), call(channel, "fly", null).got);
        }
    }

    @Test
    public void notificationPermissionIsRequestedOnceAndAnsweredByTheRequestResult() {
        String channel = MainActivity.PERMISSIONS_CHANNEL;
        // Before any grant, notifications read as not granted, and a request for a permission
        // other than notifications is answered false at once.
        assertEquals(List.of("success false"), call(channel, "isPermissionGranted", permission("notifications")).got);
        assertEquals(List.of("success false"), call(channel, "requestPermission", permission("android.permission.CAMERA")).got);

        Answers first = call(channel, "requestPermission", permission("notifications"));
        // The first notifications request stays unanswered until the system result arrives; its
        // request code and permission are read from the shadow.
        assertEquals(List.of(), first.got);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(24018, request.requestCode);
        assertEquals(List.of("android.permission.POST_NOTIFICATIONS"), Arrays.asList(request.requestedPermissions));
        // A second request while one is pending is refused with an error rather than queued.
        assertEquals(List.of("error permission_request_in_progress"),
                call(channel, "requestPermission", permission("notifications")).got);

        // The grant is set on the shadow before the result is delivered, so the granted state and
        // the delivered result agree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        activity.onRequestPermissionsResult(24018, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The result completes the waiting reply and clears the callback field, after which both
        // methods answer true immediately.
        assertEquals(List.of("success true"), first.got);
        assertNull(activity.pendingPermissionCallback);
        assertEquals(List.of("success true"), call(channel, "isPermissionGranted", permission("notifications")).got);
        assertEquals(List.of("success true"), call(channel, "requestPermission", permission("notifications")).got);
    }

    @Test
    public void pickImageStartsThePickerAndAnswersWithThePickedImageOrNothing() {
        String channel = MainActivity.IMAGE_PICKER_CHANNEL;
        Answers first = call(channel, "pickImage", null);
        // pickImage only starts the picker, and its reply waits for the activity result.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(24017, started.requestCode);
        assertEquals("android.provider.action.PICK_IMAGES", started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        assertEquals(List.of("error pick_image_in_progress"), call(channel, "pickImage", null).got);

        Uri picked = Uri.parse("content://media/picker/0/image/7");
        // An OK result carries the picked Uri in its data, and the reply is that Uri's text.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(List.of("success " + picked), first.got);

        Answers cancelled = call(channel, "pickImage", null);
        // A cancelled pick answers success with null rather than an error, and it frees the
        // pending slot.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals(List.of("success null"), cancelled.got);
        assertNull(activity.pendingPickCallback);

        // No picker app on the device: the launch fails, and the next pickImage may try again.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(List.of("error pick_image_failed"), call(channel, "pickImage", null).got);
        assertNull(activity.pendingPickCallback);
    }

    @Test
    public void syncReadyDeliversTheDeviceTokenAndTheTappedPushPayload() {
        // The activity from start is torn down so the next launch can carry push extras and see a
        // token set beforehand.
        controller.pause().stop().destroy();
        PushState.pendingToken = "token-1";
        // Extras on the launch intent act as the payload of a tapped push.
        launch(new Intent().putExtra("route", "/records").putExtra("babyId", "b7"));
        List<String> dartGot = new ArrayList<>();
        // Dart-side handlers record what the activity sends and acknowledge each message.
        new MethodChannel(dart, MainActivity.PUSH_TOKEN_CHANNEL).setMethodCallHandler((result, call) -> {
            dartGot.add(call.method + " " + call.arguments);
            result.success(null);
        });
        new MethodChannel(dart, MainActivity.PUSH_TAP_CHANNEL).setMethodCallHandler((result, call) -> {
            dartGot.add(call.method + " " + call.arguments);
            result.success(null);
        });

        // syncReady is answered at once with null, but nothing reaches Dart until the main looper
        // runs, so the sends are posted rather than made inside the call.
        assertEquals(List.of("success null"), call(MainActivity.PUSH_TOKEN_CHANNEL, "syncReady", null).got);
        assertEquals(List.of("success null"), call(MainActivity.PUSH_TAP_CHANNEL, "syncReady", null).got);
        assertEquals(List.of(), dartGot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, dartGot.size());
        // The token arrives first as a map under the key token; the tap carries the intent's
        // extras, whose order within the map is not asserted.
        assertEquals("onDeviceToken {token=token-1}", dartGot.get(0));
        assertTrue(dartGot.get(1).startsWith("onPushTap {"));
        assertTrue(dartGot.get(1).contains("route=/records") && dartGot.get(1).contains("babyId=b7"));
        // Delivery consumes both pending values.
        assertNull(PushState.pendingToken);
        assertNull(PushState.pendingArguments);

        // Delivered once: a later syncReady finds nothing pending.
        call(MainActivity.PUSH_TOKEN_CHANNEL, "syncReady", null);
        call(MainActivity.PUSH_TAP_CHANNEL, "syncReady", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, dartGot.size());
    }

    @Test
    public void withoutAChannelTheTokenWaitsAndOtherMethodsOnlyGetSuccess() {
        // With the static token channel null, the token has nowhere to go and stays pending, while
        // both calls, known or not, still answer success null.
        PushState.pendingToken = "token-2";
        PushState.tokenChannel = null;
        Answers answers = new Answers();
        new ChannelDispatcher(9).handleCall(answers, new io.flutter.plugin.common.MethodCall("syncReady", null));
        new ChannelDispatcher(9).handleCall(answers, new io.flutter.plugin.common.MethodCall("other", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success null", "success null"), answers.got);
        assertEquals("token-2", PushState.pendingToken);
    }

    @Test
    public void widgetDeepLinksOpenMainActivity() {
        // The manifest must route this custom-scheme view intent to MainActivity, and
        // resolveActivity returns the entry that matches it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("superdaddy://widget/nfc-record/feeding"));
        ResolveInfo target = activity.getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
    }
}
