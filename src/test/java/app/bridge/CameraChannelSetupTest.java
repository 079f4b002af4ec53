/*
 * Plays Dart's side of the camera pigeon channels through a test DartExecutor. It checks that each
 * setup function registers handlers under the prefix plus "Api.method". A successful call replies
 * with a one-element list holding the result. A thrown exception replies with a three-element
 * list: class name, message and details. An unregistered channel gets a null reply. The fake APIs
 * record what they receive in calls, so the tests can check both the reply and what the API saw.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.plugin.CameraSelectorApi;
import app.plugin.PigeonCodec;
import app.plugin.PigeonRegistrar;
import app.plugin.ProxyApi;
import app.plugin.QualitySelectorProxy;
import app.plugin.RecorderProxy;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import io.flutter.plugins.QueuingEventSinkAndPreviewApi;
import io.flutter.plugins.camerax.PigeonApiRecordingAndCameraProvider;

@RunWith(RobolectricTestRunner.class)
public class CameraChannelSetupTest {
    private static final String PREFIX = "dev.flutter.pigeon.camera_android_camerax.";
    /**
     * Dart messages are sent on this executor's Dart side, and the setup functions register their
     * handlers on the platform side.
     */
    private final DartExecutor platform = new DartExecutor();
    private final List<String> calls = new ArrayList<>();
    private final PigeonRegistrar registrar = new PigeonRegistrar();

    /** Dart's side: sends the argument list on the channel and returns the decoded reply. */
    private Object send(String channel, Object... args) {
        // The array lets the reply callback store its value; the assertions rely on the callback
        // having run before send returns, and the string stays only if it never ran.
        Object[] reply = {"no reply"};
        // A pigeon message is the list of call arguments, encoded with the same codec the handlers
        // decode with.
        new BasicMessageChannel(platform.getDartSide(), PREFIX + channel, new PigeonCodec(0))
                .send(Arrays.asList(args), value -> reply[0] = value);
        return reply[0];
    }

    private final CameraSelectorApi selectorApi = new CameraSelectorApi(registrar) {
        public void pigeon_defaultConstructor(long identifier, Long requireLensFacing) {
            calls.add("selector " + identifier + " lens " + requireLensFacing);
        }

        public void defaultBackCamera(long identifier) {
            calls.add("back " + identifier);
        }

        public void defaultFrontCamera(long identifier) {
            calls.add("front " + identifier);
        }

        // Returning the first element means an empty list throws IndexOutOfBoundsException, which
        // the failing-call test relies on.
        public List<Object> filter(Object selector, List<Object> cameraInfos) {
            return cameraInfos.subList(0, 1);
        }
    };

    @Test
    public void aMessageOnACameraChannelReachesTheApiAndRepliesInPigeonListForm() {
        CameraSelectorSetup.setUpCameraSelectorMessages(platform, selectorApi);

        // Identifier 7 and lens 1 are recorded as "selector 7 lens 1"; a void method replies with
        // a list holding only null.
        assertEquals(Collections.singletonList(null), send("CameraSelector.pigeon_defaultConstructor", 7, 1));
        assertEquals(Collections.singletonList(null), send("CameraSelector.defaultFrontCamera", 8));
        assertEquals(Arrays.asList("selector 7 lens 1", "front 8"), calls);
        // The 5 fills the selector argument; the list [3L, 4L] is cut to [3L] and comes back
        // wrapped, as [[3L]].
        assertEquals(Collections.singletonList(Arrays.asList(3L)),
                send("CameraSelector.filter", 5, Arrays.asList(3L, 4L)));
    }

    @Test
    public void eachSetUpRegistersItsChannelNames() {
        // One ProxyApi serves both the DeviceOrientationManager and FallbackStrategy channels;
        // each fake returns a fixed value so a reply shows which method was reached.
        ProxyApi proxyApi = new ProxyApi(registrar) {
            public void pigeon_defaultConstructor(long identifier) {}
            public void startListeningForDeviceOrientationChange(Object manager) {}
            public void stopListeningForDeviceOrientationChange(Object manager) {}
            public long getDefaultDisplayRotation(Object manager) { return 3; }
            public String getUiOrientation(Object manager) { return "PORTRAIT_UP"; }
            public void higherQualityOrLowerThan(long identifier, Object quality) {}
            public void higherQualityThan(long identifier, Object quality) { calls.add("higher " + quality); }
            public void lowerQualityOrHigherThan(long identifier, Object quality) {}
            public void lowerQualityThan(long identifier, Object quality) {}
        };
        QualitySelectorProxy qualityApi = new QualitySelectorProxy(registrar) {
            public void from(long identifier, Object quality, Object fallbackStrategy) {}
            public void fromOrderedList(long identifier, List<Object> qualities, Object fallbackStrategy) {}
            public Object getResolution(Object cameraInfo, Object quality) { return Arrays.asList(1920L, 1080L); }
        };
        RecorderProxy recorderApi = new RecorderProxy(registrar) {
            public void pigeon_defaultConstructor(long identifier, Long aspectRatio, Long bitRate, Object qualitySelector) {}
            public long getAspectRatio(Object recorder) { return 1; }
            public long getTargetVideoEncodingBitRate(Object recorder) { return 8000000; }
            public Object getQualitySelector(Object recorder) { return 11L; }
            public Object prepareRecording(Object recorder, String path) { return path; }
        };
        // This single object backs both the PendingRecording and the ProcessCameraProvider
        // channels.
        PigeonApiRecordingAndCameraProvider cameraApi = new PigeonApiRecordingAndCameraProvider(registrar) {
            public Object withAudioEnabled(Object pendingRecording, boolean initialMuted) { return initialMuted; }
            public Object asPersistentRecording(Object pendingRecording) { return pendingRecording; }
            public Object start(Object pendingRecording, Object listener) { return "recording"; }
            public Object getInstance() { return 1L; }
            public List<Object> getAvailableCameraInfos(Object provider) { return Collections.emptyList(); }
            public Object bindToLifecycle(Object provider, Object selector, List<Object> useCases) { return "camera"; }
            public boolean isBound(Object provider, Object useCase) { return true; }
            public void unbind(Object provider, List<Object> useCases) {}
            public void unbindAll(Object provider) { calls.add("unbindAll " + provider); }
        };
        DeviceOrientationManagerSetup.setUpDeviceOrientationManagerMessages(platform, proxyApi);
        FallbackStrategySetup.setUpFallbackStrategyMessages(platform, proxyApi);
        QualitySelectorApi.setUp(platform, qualityApi);
        RecorderApi.setUp(platform, recorderApi);
        PendingRecordingApi.setUp(platform, cameraApi);
        ProcessCameraProviderApi.setUp(platform, cameraApi);

        assertEquals(Collections.singletonList("PORTRAIT_UP"), send("DeviceOrientationManager.getUiOrientation", 2));
        // The quality "HD" reaches higherQualityThan, which records "higher HD"; the void call
        // replies [null].
        assertEquals(Collections.singletonList(null), send("FallbackStrategy.higherQualityThan", 4, "HD"));
        assertEquals(Collections.singletonList(Arrays.asList(1920L, 1080L)), send("QualitySelector.getResolution", 1, "FHD"));
        // The path argument is returned unchanged, so the reply shows that the second argument is
        // the path.
        assertEquals(Collections.singletonList("/tmp/v.mp4"), send("Recorder.prepareRecording", 6, "/tmp/v.mp4"));
        assertEquals(Collections.singletonList("recording"), send("PendingRecording.start", 9, 10));
        // The provider argument 1 is recorded as "unbindAll 1", the second and last entry in
        // calls.
        assertEquals(Collections.singletonList(null), send("ProcessCameraProvider.unbindAll", 1));
        assertEquals(Arrays.asList("higher HD", "unbindAll 1"), calls);

        QueuingEventSinkAndPreviewApi previewApi = new QueuingEventSinkAndPreviewApi(0) {
            @Override
            public long setSurfaceProvider(Object preview, Object systemServicesManager) { return 42; }
        };
        // The preview API gets its registrar through this field, set before setUp registers its
        // channels.
        previewApi.target = registrar;
        PreviewApi.setUp(platform, previewApi);
        // The long 42 from setSurfaceProvider comes back as 42L.
        assertEquals(Collections.singletonList(42L), send("Preview.setSurfaceProvider", 3, 4));
        // getResolutionInfo is not overridden, and the reply's first element is the simple class
        // name of the UnsupportedOperationException it raises.
        assertEquals("UnsupportedOperationException", ((List<?>) send("Preview.getResolutionInfo", 3)).get(0));
    }

    @Test
    public void aNullApiClearsTheHandlersAndAnUnknownChannelGetsNoAnswer() {
        CameraSelectorSetup.setUpCameraSelectorMessages(platform, selectorApi);
        // No handler is registered for "select", so the reply is null.
        assertNull(send("CameraSelector.select", 1));

        // Passing null removes the handlers, so the next call gets no answer and the API records
        // nothing.
        CameraSelectorSetup.setUpCameraSelectorMessages(platform, null);
        assertNull(send("CameraSelector.defaultBackCamera", 1));
        assertEquals(Collections.emptyList(), calls);
    }

    @Test
    public void aFailingCallRepliesWithTheErrorTriple() {
        CameraSelectorSetup.setUpCameraSelectorMessages(platform, selectorApi);

        // An empty list makes subList(0, 1) throw, and the handler sends the exception back
        // instead of a result.
        List<?> reply = (List<?>) send("CameraSelector.filter", 5, Collections.emptyList());

        assertEquals(3, reply.size());
        assertEquals("IndexOutOfBoundsException", reply.get(0));
        // The details element holds the cause, here null, followed by the stack trace text.
        assertEquals(true, ((String) reply.get(2)).startsWith("Cause: null, Stacktrace: "));
    }
}
