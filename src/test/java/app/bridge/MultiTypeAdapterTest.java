/*
 * Exercises MultiTypeAdapter, whose constructor overload and integer argument pick one of many
 * roles: future and task callbacks, content-info wrappers, a WebView provider adapter, a billing
 * callback forwarder, a stream-sharing config builder, quirk lookups, ID3 frame reading,
 * data-store delegation and small helpers. Robolectric lets the Android platform types be built in
 * a plain JVM. Callbacks report into the seen list directly or through completer, and JUnit builds
 * a new test object per method, so seen starts empty in each test.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ClipData;
import android.content.ClipDescription;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.view.ContentInfo;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import billing.Purchase;
import billing.ResultInfo;
import camera.CanceledOperationException;
import characteristics.CameraTraits;
import completion.CompletionListener;
import config.CaptureKind;
import config.MutableOptions;
import config.UseCaseOptions;
import androidx.camera.core.impl.Quirks;
import extractor.PeekableInput;
import inputcontent.PlatformContentInfo;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import media.TagMetadata;
import sharing.SharingConfig;
import sharing.SharingUseCase;
import target.TargetOptions;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import io.flutter.plugins.camerax.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {
    /**
     * Collects what each callback delivers, in call order, so a test can compare the whole
     * sequence at once.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Records successes and failures in the same list; add on an ArrayList returns true, so both
     * methods report true.
     */
    private final CompletionListener completer = new CompletionListener() {
        public boolean set(Object value) { return seen.add(value); }
        public boolean setException(Throwable failure) { return seen.add(failure); }
    };

    @Test
    public void futureAndTaskCallbacksReplyPerKind() {
        // Records the error when one is given and the value otherwise, so one list holds both
        // outcomes.
        ResultCallback reply = (value, error) -> seen.add(error != null ? error : value);
        // With argument 5, the Integer 7 is expected to arrive as Long 7L, as the final assertion
        // shows.
        new MultiTypeAdapter(5, reply).onSuccess(7);
        // With argument 4, a cancellation is expected to reach the reply as a null value, not as
        // an error.
        new MultiTypeAdapter(4, reply).onFailure((Throwable) new CanceledOperationException("gone"));
        IllegalStateException failure = new IllegalStateException("no camera");
        new MultiTypeAdapter(5, reply).onFailure((Throwable) failure);
        // A failure with argument 7 invokes the releasable item, recorded as "closed"; success
        // with argument 8 runs the pending action even for a null result, recorded as "ran".
        new MultiTypeAdapter(7, (camera.ReleasableItem) () -> seen.add("closed")).onFailure((Throwable) failure);
        new MultiTypeAdapter(8, (actions.PendingAction) () -> seen.add("ran")).onSuccess(null);
        assertEquals(Arrays.asList(7L, null, failure, "closed", "ran"), seen);

        MultiTypeAdapter latch = new MultiTypeAdapter(12);
        // Argument 12 makes value a CountDownLatch, and a failure is still expected to count it
        // down to zero.
        latch.onFailure(new Exception("task failed"));
        assertEquals(0, ((CountDownLatch) latch.value).getCount());
    }

    @Test
    public void surfaceListCallbackCopiesTheListAndOnlyATimeoutFails() {
        List<Object> surfaces = new ArrayList<>(Arrays.asList("a", "b"));
        // The caller clears its list right after this call, yet seen keeps "a" and "b", so the
        // callback must not hold on to the caller's list.
        new MultiTypeAdapter(0, completer).onSuccess(surfaces);
        surfaces.clear();
        TimeoutException timeout = new TimeoutException("surfaces");
        new MultiTypeAdapter(0, completer).onFailure((Throwable) timeout);
        // Any failure other than a timeout is expected to complete with an empty list instead of
        // an exception.
        new MultiTypeAdapter(0, completer).onFailure((Throwable) new IllegalStateException("closed"));
        assertEquals(Arrays.asList(Arrays.asList("a", "b"), timeout, Collections.emptyList()), seen);
    }

    @Test
    public void contentInfoWrappersReadThePlatformObjects() {
        ClipData clip = ClipData.newPlainText("label", "text");
        // Source and flags are set to distinct platform constants so each getter can be matched
        // against what was built.
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        MultiTypeAdapter adapter = new MultiTypeAdapter(info);
        assertSame(clip, adapter.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, adapter.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, adapter.getFlags());
        // toString is expected to wrap the platform object's own text in ContentInfoCompat{...}.
        assertEquals("ContentInfoCompat{" + info + "}", adapter.toString());

        Uri uri = Uri.parse("content://images/1");
        // Built from a URI, a description and a null third argument; only the URI is checked to
        // reach the wrapped platform info.
        MultiTypeAdapter input = new MultiTypeAdapter(uri, new ClipDescription("image", new String[] {"image/png"}), null);
        assertEquals(uri, ((PlatformContentInfo) input.value).info.getContentUri());
    }

    @Test
    public void webViewProviderAdapterSeesTheHandlersThroughTheBoundaryTypes() {
        // Answers toString with a marker and every other method with null, so the assertion can
        // tell this handler came back unchanged.
        InvocationHandler handler = (proxy, method, args) -> method.getName().equals("toString") ? "statics" : null;
        // With argument 3 and the boundary interface, each getter is expected to hand back the
        // delegate's result as is.
        MultiTypeAdapter adapter = new MultiTypeAdapter(3, new org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface() {
            public InvocationHandler getStatics() { return handler; }
            public InvocationHandler getWebkitToCompatConverter() { return null; }
            public String[] getSupportedFeatures() { return new String[] {"VISUAL_STATE_CALLBACK"}; }
        });
        assertEquals("statics", adapter.getStatics().toString());
        assertNull(adapter.getWebkitToCompatConverter());
        assertArrayEquals(new String[] {"VISUAL_STATE_CALLBACK"}, adapter.getSupportedFeatures());
    }

    @Test
    public void purchasesUpdatedIsForwardedToTheBillingChannel() throws Exception {
        DartExecutor platform = new DartExecutor();
        String channel = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated";
        // The handler decodes with the billing API's own codec and records the decoded message;
        // replying with an empty list completes the call.
        new BasicMessageChannel(platform.getDartSide(), channel, (io.flutter.plugin.common.MessageCodec) billing.PurchaseCallbackApi.codec.getValue())
                .setHandler((message, reply) -> { seen.add(message); reply.reply(Collections.emptyList()); });
        Purchase pending = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"premium\",\"purchaseToken\":\"t\"}", "sig");

        new MultiTypeAdapter(1, new billing.PurchaseCallbackApi(platform)).sendPurchasesUpdated(new ResultInfo(0, "ok"), Collections.singletonList(pending));

        // The decoded message is a list whose first element is the update, with the billing result
        // flattened to its code and message.
        billing.PurchasesUpdate update = (billing.PurchasesUpdate) ((List<?>) seen.get(0)).get(0);
        assertEquals(Arrays.asList(0L, "ok"), update.billingResult);
        List<?> purchase = (List<?>) update.purchases.get(0);
        assertEquals("GPA.1", purchase.get(0));
        // Positions 0, 5 and 10 of the flattened purchase are expected to hold the order id, the
        // product list and 2, so these indices follow the order in which the fields are written.
        assertEquals(Collections.singletonList("premium"), purchase.get(5));
        assertEquals(2L, purchase.get(10));
    }

    @Test
    public void streamSharingBuilderForcesItsTargetAndCaptureType() {
        MutableOptions options = new MutableOptions();
        MultiTypeAdapter builder = new MultiTypeAdapter(options);
        // Building from empty options must insert the stream-sharing capture type, SharingUseCase
        // as target class, and a target name made of that class's canonical name and a dash.
        assertEquals(CaptureKind.STREAM_SHARING, options.retrieve(UseCaseOptions.CAPTURE_TYPE, null));
        assertEquals(SharingUseCase.class, options.retrieve(TargetOptions.TARGET_CLASS, null));
        assertTrue(((String) options.retrieve(TargetOptions.TARGET_NAME, null)).startsWith(SharingUseCase.class.getCanonicalName() + "-"));
        assertEquals(SharingUseCase.class, ((SharingConfig) builder.getUseCaseConfig()).options.retrieve(TargetOptions.TARGET_CLASS, null));

        MutableOptions other = new MutableOptions();
        // A different target class set in advance makes the constructor reject the options, with a
        // message ending in that class's string form.
        other.insert(TargetOptions.TARGET_CLASS, String.class);
        try {
            new MultiTypeAdapter(other);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().endsWith(String.class.toString()));
        }
    }

    @Test
    public void quirkLookupsAndTheTorchFor3aCheck() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // With 5 among the available AE modes the check is expected false; the later call with
        // only 0 and 1 expects true.
        org.robolectric.Shadows.shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {0, 1, 5});
        TorchFlashRequiredFor3aUpdateQuirk torch = new TorchFlashRequiredFor3aUpdateQuirk(new CameraTraits(characteristics));
        IncorrectJpegMetadataQuirk jpeg = new IncorrectJpegMetadataQuirk();
        Quirks quirks = new Quirks(Arrays.asList(torch, jpeg));
        assertFalse(new MultiTypeAdapter(quirks, 0).shouldUseTorchFor3a());
        // Argument 27 looks up one quirk type and expects the very instance that was put in the
        // list.
        assertSame(jpeg, new MultiTypeAdapter(quirks, 27).value);
        // With no quirks at all the check is expected to be false.
        assertFalse(new MultiTypeAdapter(new Quirks(Collections.emptyList()), 0).shouldUseTorchFor3a());
        org.robolectric.Shadows.shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {0, 1});
        assertTrue(new MultiTypeAdapter(quirks, 0).shouldUseTorchFor3a());

        ExtraCroppingQuirk cropping = new ExtraCroppingQuirk();
        // This static field stays set for any later test in the same JVM; the single-argument
        // constructor with 3 reads quirks from it.
        compat.ConfigHolder.quirks = new Quirks(Collections.singletonList(cropping));
        assertSame(cropping, new MultiTypeAdapter(3).value);
    }

    /**
     * Builds a minimal ID3 tag of 20 + text length bytes: a ten-byte header whose last size byte
     * covers the frame, then a ten-byte TIT2 frame header sized to the text, then the text led by
     * a zero encoding byte. For "Lullaby" the text is 8 bytes, the header size byte 18 and the tag
     * 28 bytes long.
     */
    private static byte[] id3Tag(String title) {
        byte[] text = ("\0" + title).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        byte[] tag = new byte[20 + text.length];
        // Only 18 header bytes are copied; bytes 18 and 19, the frame flags, stay zero from
        // allocation.
        System.arraycopy(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) (10 + text.length), 'T', 'I', 'T', '2', 0, 0, 0, (byte) text.length}, 0, tag, 0, 18);
        System.arraycopy(text, 0, tag, 20, text.length);
        return tag;
    }

    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    @Test
    public void readFramesDecodesTheFirstTagAndLeavesThePeekPastTheTags() throws Exception {
        byte[] mpegFrame = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64, 0, 0, 0, 0, 0, 0, 0, 0};
        byte[] first = id3Tag("Lullaby");
        PeekableInput input = new PeekableInput(concat(first, id3Tag("Other"), mpegFrame));
        // Argument 20 is expected to decode the first tag's frames and move the peek position past
        // both tags, to the start of the MPEG bytes.
        TagMetadata metadata = new MultiTypeAdapter(20).readFrames(input, null, 0);
        assertEquals("TIT2=Lullaby", metadata.entries.get(0).toString());
        assertEquals(first.length + id3Tag("Other").length, input.getPeekPosition());

        PeekableInput shifted = new PeekableInput(concat(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, first, mpegFrame));
        // With 12 leading bytes and 16 as the last argument the tag is still found and the peek
        // ends right after it; the predicate returns true for frame ids whose first byte is 'T',
        // which TIT2 meets.
        TagMetadata found = new MultiTypeAdapter(20).readFrames(shifted, (major, a, b, c, d) -> a == 'T', 16);
        assertEquals("TIT2=Lullaby", found.entries.get(0).toString());
        assertEquals(12 + first.length, shifted.getPeekPosition());

        PeekableInput shortInput = new PeekableInput(new byte[] {'I', 'D', '3'});
        // Three bytes are too short for a tag header, so null is expected and the peek position
        // must be back at 0.
        assertNull(new MultiTypeAdapter(20).readFrames(shortInput, null, 0));
        assertEquals(0, shortInput.getPeekPosition());
    }

    @Test
    public void dataStoreDelegationFreezesTheUpdateAndPassesCollectOn() {
        // Hands one value to its collector and returns whatever emit returns.
        stream.DataStream data = (collector, continuation) -> collector.emit("prefs", continuation);
        store.ValueStore delegate = new store.ValueStore() {
            public stream.DataStream getData() { return data; }
            public Object update(kotlin.jvm.functions.Function2 transform, frames.BaseSuspension continuation) {
                // Calls the transform with a new mutable map and returns its result as the
                // update's result.
                return transform.invoke(new java.util.HashMap<>(), continuation);
            }
        };
        MultiTypeAdapter store = new MultiTypeAdapter(2, delegate);
        assertSame(data, store.getData());
        // The transform mutates and returns the map it gets; the result is then expected to refuse
        // further puts.
        Map<?, ?> updated = (Map<?, ?>) store.update((prefs, cont) -> { ((Map) prefs).put("k", 1); return prefs; }, null);
        assertEquals(1, updated.get("k"));
        try {
            ((Map) updated).put("k", 2);
            fail();
        } catch (UnsupportedOperationException expected) {
        }

        shared.SharedStream shared = (collector, continuation) -> collector.emit("v", continuation);
        // Collecting a stream that finishes gives Unit, while an upstream that returns the
        // suspension marker must have that marker passed back unchanged.
        assertSame(kotlin.Unit.INSTANCE, new MultiTypeAdapter(1, shared).collect((value, cont) -> seen.add(value), null));
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertSame(suspended, new MultiTypeAdapter(1, (shared.SharedStream) (c, k) -> suspended).collect((value, cont) -> null, null));
        // Only "v" is recorded, because the second stream never calls its collector.
        assertEquals(Collections.singletonList("v"), seen);
    }

    @Test
    public void applyWrapsTheTransformedValueInADoneFutureAndDashJoinJoins() throws Exception {
        kotlin.jvm.functions.Function1<Object, Object> twice = value -> (Integer) value * 2;
        // apply runs the function and is expected to wrap 42 in a future that is already done, so
        // get returns without waiting.
        assertEquals(42, new MultiTypeAdapter(1, twice).apply(21).get());
        // Expected to place a dash between the string forms of its arguments.
        assertEquals("3-4-jpg", MultiTypeAdapter.dashJoin(3, 4, "jpg"));
    }
}
