/*
 * Binds five Recorder message channels on the messenger: default construction, aspect ratio,
 * target video encoding bit rate, quality selector and recording preparation. With an api, every
 * channel uses the codec from its registrar and a RecorderHandler numbered 0 to 4 in that order;
 * with null, a new PigeonCodec is created and every handler is set to null, unregistering the
 * channels.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecorderApi {
    public static void setUp(io.flutter.plugin.common.BinaryMessenger binaryMessenger, app.plugin.RecorderProxy api) {
        io.flutter.plugin.common.MessageCodec codec;
        // The messenger must be non-null; only api may be null.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        if (api != null) {
            codec = api.pigeonRegistrar.getCodec();
        } else {
            codec = new app.plugin.PigeonCodec(0);
        }
        io.flutter.plugin.common.BasicMessageChannel channel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.pigeon_defaultConstructor", codec, null, 1);
        if (api != null) channel.setHandler(new app.plugin.RecorderHandler(api, 0)); else channel.setHandler(null);
        // One variable is reused for each later channel; setting a handler registers it on the
        // messenger, so the channel object need not be kept.
        io.flutter.plugin.common.BasicMessageChannel nextChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getAspectRatio", codec, null, 1);
        if (api != null) nextChannel.setHandler(new app.plugin.RecorderHandler(api, 1)); else nextChannel.setHandler(null);
        nextChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getTargetVideoEncodingBitRate", codec, null, 1);
        if (api != null) nextChannel.setHandler(new app.plugin.RecorderHandler(api, 2)); else nextChannel.setHandler(null);
        nextChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getQualitySelector", codec, null, 1);
        if (api != null) nextChannel.setHandler(new app.plugin.RecorderHandler(api, 3)); else nextChannel.setHandler(null);
        nextChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.prepareRecording", codec, null, 1);
        if (api != null) {
            nextChannel.setHandler(new app.plugin.RecorderHandler(api, 4));
            return;
        }
        nextChannel.setHandler(null);
    }
}
