/*
 * Tests TimerSyncHandler by building it with different constructor arguments and driving one role
 * per test. The roles are JPEG end-of-image sizing under a device quirk, billing product list
 * checks, camera feature-group resolution and use-case requirements, relaying a billing dialog
 * result, a queued video event channel, a content-info builder, future completer attachment,
 * pending flash updates and default use-case options. The JPEG test adds a model to the quirk's
 * static model list and clears it when done.
 */
package app.timer.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.ContentInfo;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import com.android.billingclient.api.ProxyBillingActivityV2;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.SessionConfig;
import androidx.camera.core.UseCase;
import androidx.camera.core.featuregroup.GroupableFeature;
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;
import androidx.camera.core.featuregroup.impl.resolver.FeatureGroupResolutionResult;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.ListFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import usecase.ConfiguredUseCase;
import config.MutableOptions;
import target.TargetOptions;
import io.flutter.plugins.QueuingEventSinkAndPreviewApi;

@RunWith(RobolectricTestRunner.class)
public class TimerSyncHandlerTest {
    /**
     * Narrows each int to a byte so marker values such as 0xFF can be written without casts;
     * values above 127 become negative bytes, so 0xFF becomes -1.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    @Test
    public void jpegSizeStopsAtTheEndOfImageAfterTheScanOnQuirkDevices() {
        // SOI, an APP0 segment of length 4, SOS of length 4, scan data holding FF D9 past its start, trailing bytes.
        byte[] jpeg = bytes(0xFF, 0xD8, 0xFF, 0xE0, 0, 4, 1, 2, 0xFF, 0xDA, 0, 4, 7, 0xFF, 0xD9, 9, 9, 9);
        TimerSyncHandler quirk = new TimerSyncHandler(23, (Object) new LargeJpegImageQuirk());
        // The device is not yet set to a listed model, so the size is the full buffer length of
        // 18.
        assertEquals(18, quirk.getJpegDataSize(jpeg));
        // Setting brand and model and adding the model to the static list makes the device match
        // the quirk.
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel("SM-T1");
        LargeJpegImageQuirk.SAMSUNG_DEVICE_MODELS.add("SM-T1");
        // On a matching device the scan is searched for the end-of-image marker: FF D9 sits at
        // offsets 13 and 14, so the size is 15 and the three trailing 9 bytes are left out.
        assertEquals(15, quirk.getJpegDataSize(jpeg));
        // A buffer with a start marker but no end marker reports its full length of 4.
        assertEquals(4, quirk.getJpegDataSize(bytes(0xFF, 0xD8, 0x12, 0x34)));
        // Without the quirk object, even a matching device gets the full length back.
        assertEquals(18, new TimerSyncHandler(23).getJpegDataSize(jpeg));
        // Clears the static list so later tests do not see this model as listed.
        LargeJpegImageQuirk.SAMSUNG_DEVICE_MODELS.clear();
    }

    @Test
    public void productsMustShareOneTypeApartFromPlayPass() {
        TimerSyncHandler params = new TimerSyncHandler(0, (Object) null);
        // Both an empty list and a list mixing inapp and subs types are rejected.
        assertThrows(IllegalArgumentException.class, () -> params.setProducts(new ArrayList<>()));
        assertThrows(IllegalArgumentException.class,
                () -> params.setProducts(new ArrayList<>(List.of(new Y3.k("a", "inapp"), new Y3.k("b", "subs")))));
        // A play_pass_subs product may sit beside subs products without breaking the one-type
        // rule.
        params.setProducts(new ArrayList<>(List.of(new Y3.k("a", "subs"), new Y3.k("p", "play_pass_subs"))));
        // The accepted list is stored in the target field as an unmodifiable list of both
        // products, so removing an element throws.
        List<?> stored = (List<?>) params.target;
        assertEquals(2, stored.size());
        assertThrows(UnsupportedOperationException.class, () -> stored.remove(0));
    }

    /**
     * Makes a feature whose support answer is fixed whatever the session and camera; toString
     * returns the type name so assertion messages name the feature.
     */
    private static GroupableFeature feature(FeatureTypeInternal type, boolean supported) {
        return new GroupableFeature() {
            public FeatureTypeInternal getFeatureType() { return type; }
            public boolean isSupported(SessionConfig session, CameraInfoInternal camera) { return supported; }
            public String toString() { return type.name(); }
        };
    }

    @Test
    public void featuresResolveByPriorityAndNeedTheirUseCases() {
        GroupableFeature hdr = feature(FeatureTypeInternal.DYNAMIC_RANGE, true);
        GroupableFeature fps = feature(FeatureTypeInternal.FPS_RANGE, true);
        GroupableFeature stab = feature(FeatureTypeInternal.VIDEO_STABILIZATION, false);
        SessionConfig session = new SessionConfig(List.of(new Preview()), Set.of());
        // The camera runs HDR or 60 fps, not both together.
        TimerSyncHandler resolver = new TimerSyncHandler(0, (CameraInfoInternal) (s, features) -> features.size() < 2);
        // With hdr, fps and stab in that order, stab is unsupported and hdr with fps is a group of
        // two that the camera rejects, so the result holds hdr alone, the earlier of the two.
        FeatureGroupResolutionResult result = resolver.resolveFeatures(session, new ArrayList<>(List.of(hdr, fps, stab)), 0, List.of());
        assertEquals(new ResolvedFeatureGroup(Set.of(hdr)), ((FeatureGroupResolutionResult.Supported) result).resolvedFeatureGroup);
        // A session with no use cases resolves to the shared Unsupported instance even for a
        // supported feature.
        assertSame(FeatureGroupResolutionResult.Unsupported.INSTANCE, resolver.resolveFeatures(new SessionConfig(List.of(), Set.of()), new ArrayList<>(List.of(hdr)), 0, List.of()));

        GroupableFeature jpegR = feature(FeatureTypeInternal.IMAGE_FORMAT, true);
        // An image-format feature needs an image capture use case; with only a preview, the
        // failure names IMAGE_CAPTURE.
        assertEquals("IMAGE_CAPTURE", TimerSyncHandler.checkFeatureUseCases(jpegR, List.of(new Preview())).requiredUseCases);
        // Null means the use-case requirement is met.
        assertNull(TimerSyncHandler.checkFeatureUseCases(jpegR, List.of(new ImageCapture(0))));
        assertNull(TimerSyncHandler.checkFeatureUseCases(fps, List.of(new UseCase("VideoCapture"))));
        // With only image capture present, the frame-rate feature reports that either a preview or
        // a video capture is required.
        assertEquals("PREVIEW or VIDEO_CAPTURE", TimerSyncHandler.checkFeatureUseCases(fps, List.of(new ImageCapture(0))).requiredUseCases);
    }

    @Test
    public void billingDialogResultGoesToTheReceiverAndTheActivityFinishes() {
        Map<Integer, Bundle> got = new HashMap<>();
        ProxyBillingActivityV2 activity = Robolectric.buildActivity(ProxyBillingActivityV2.class).create().get();
        // Replaces the activity's receiver field so results land in the map; because the receiver
        // has a Handler, each result is posted to the main looper.
        activity.e = new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
                got.put(code, data);
            }
        };
        // Result code -1, Activity.RESULT_OK, with an intent whose RESPONSE_CODE extra is 0
        // delivers code 0 and makes the activity finish.
        new TimerSyncHandler(0, activity).d(new g.a_2(-1, new Intent().putExtra("RESPONSE_CODE", 0)));
        assertTrue(activity.isFinishing());
        // No answer from the billing service counts as an error (unpaid).
        new TimerSyncHandler(0, activity).d(new g.a_2(0, null));
        // Runs the posted results so the map holds both codes before the check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(Set.of(0, 6), got.keySet());
    }

    @Test
    public void videoEventsFlowOnceDartListensAndStopOnCancel() {
        DartExecutor engine = new DartExecutor();
        String name = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.7";
        // Registration with suffix 7 serves the channel name ending in .7; the returned object's
        // target is the event sink.
        QueuingEventSinkAndPreviewApi sink = (QueuingEventSinkAndPreviewApi) TimerSyncHandler.registerVideoEvents(engine, "7").target;
        // An event queued before any listener exists must be held until Dart listens.
        sink.queue.add("initialized");
        List<Object> dart = new ArrayList<>();
        // Plays the Dart listener: decodes each incoming message as a list and keeps its first
        // element.
        engine.getDartSide().setMessageHandler(name, (message, reply) ->
                dart.add(((List<?>) StandardMessageCodec.INSTANCE.decodeMessage(message)).get(0)));
        MethodChannel channel = new MethodChannel(engine.getDartSide(), name);
        // Sending listen flushes the queued event, so Dart receives exactly the one initialized
        // value.
        channel.invoke("listen", null, null);
        assertEquals(List.of("initialized"), dart);
        channel.invoke("cancel", null, null);
        assertNull(sink.target);
        // An empty suffix registers the bare channel name with no trailing dot.
        TimerSyncHandler.registerVideoEvents(engine, "");
        List<Object> replies = new ArrayList<>();
        // Sends a raw listen message to the bare name; the single reply decodes to a list holding
        // only null.
        engine.getDartSide().send("dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents",
                StandardMessageCodec.INSTANCE.encodeMessage(java.util.Arrays.asList("listen", null)), replies::add);
        assertEquals(java.util.Arrays.asList((Object) null), StandardMessageCodec.INSTANCE.decodeMessage((java.nio.ByteBuffer) replies.get(0)));
    }

    @Test
    public void contentInfoBuilderKeepsLinkFlagsAndExtras() {
        TimerSyncHandler builder = new TimerSyncHandler(ClipData.newPlainText("l", "hi"), ContentInfo.SOURCE_CLIPBOARD);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        builder.setLinkUri(Uri.parse("https://a.test/x"));
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setExtras(extras);
        // Building and converting keeps every value set on the builder: source, flags, link and
        // extras.
        ContentInfo info = builder.build().toContentInfo();
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals("https://a.test/x", info.getLinkUri().toString());
        assertEquals("v", info.getExtras().getString("k"));
    }

    @Test
    public void completersAttachOnceAndPendingFlashIsAppliedOnce() {
        FutureChain chain = new FutureChain();
        TimerSyncHandler resolver = new TimerSyncHandler(19, chain);
        // The first completer attached to a chain-backed instance gets a tag that starts with
        // FutureChain[.
        assertTrue(((String) resolver.attachCompleter(new CallbackToFutureAdapter.Completer())).startsWith("FutureChain["));
        // A second completer on the same instance throws IllegalStateException, so each instance
        // accepts only one.
        assertThrows(IllegalStateException.class, () -> resolver.attachCompleter(new CallbackToFutureAdapter.Completer()));
        TimerSyncHandler list = new TimerSyncHandler(7, new ListFuture());
        // A list-backed instance tags its completer ListFuture[ followed by the handler's own
        // toString and a closing bracket.
        assertEquals("ListFuture[" + list + "]", list.attachCompleter(new CallbackToFutureAdapter.Completer()));

        ImageCapture capture = new ImageCapture(1);
        TimerSyncHandler flash = new TimerSyncHandler(0, capture);
        capture.lockedFlashMode.set(1);
        flash.applyPendingUpdate();
        capture.lockedFlashMode.set(2);
        flash.applyPendingUpdate();
        flash.applyPendingUpdate();
        // Three applyPendingUpdate calls with two locked-mode changes in between still yield a
        // single flash update on the capture.
        assertEquals(1, capture.flashUpdates);

        // Built from the number alone, the target is a MutableOptions preset with the
        // ConfiguredUseCase class and a name beginning with that class name and a dash.
        MutableOptions options = (MutableOptions) new TimerSyncHandler(6).target;
        assertSame(ConfiguredUseCase.class, options.retrieve(TargetOptions.TARGET_CLASS, null));
        assertTrue(((String) options.retrieve(TargetOptions.TARGET_NAME, null)).startsWith("usecase.ConfiguredUseCase-"));
    }
}
