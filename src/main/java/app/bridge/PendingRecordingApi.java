/*
 * Registers the three PendingRecording message channels on a binary messenger, each with a
 * PendingRecordingMessageHandler over the same api, or clears all three handlers when api is null.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugins.camerax.PendingRecordingMessageHandler;
import io.flutter.plugins.camerax.PigeonApiRecordingAndCameraProvider;

public abstract class PendingRecordingApi {
    public static void setUp(io.flutter.plugin.common.BinaryMessenger binaryMessenger, PigeonApiRecordingAndCameraProvider api) {
        // A null messenger is rejected before any codec or channel is made.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // Every channel below shares this one value; without an api it comes from a new app.plugin.PigeonCodec(0)
        // instead.
        io.flutter.plugin.common.MessageCodec codec = api != null ? api.pigeonRegistrar.getCodec() : new app.plugin.PigeonCodec(0);
        // Handler indices follow registration order: 0 for withAudioEnabled, 1 for
        // asPersistentRecording, 2 for start.
        io.flutter.plugin.common.BasicMessageChannel withAudioEnabledChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.PendingRecording.withAudioEnabled", codec, null, 1);
        if (api != null) {
            withAudioEnabledChannel.setHandler(new PendingRecordingMessageHandler(api, 0));
        } else {
            // A null handler unregisters whatever handler this channel name had before.
            withAudioEnabledChannel.setHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel asPersistentRecordingChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.PendingRecording.asPersistentRecording", codec, null, 1);
        if (api != null) {
            asPersistentRecordingChannel.setHandler(new PendingRecordingMessageHandler(api, 1));
        } else {
            asPersistentRecordingChannel.setHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel startChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.PendingRecording.start", codec, null, 1);
        // The same null-or-handler choice as above, written as one expression.
        startChannel.setHandler(api != null ? new PendingRecordingMessageHandler(api, 2) : null);
    }
}
