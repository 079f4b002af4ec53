package app.bridge;

public abstract class RecorderApi {
    /**
     * Registers five channels sharing one codec; a null api clears every handler, unregistering
     * all five methods.
     */
    public static void setUp(messaging.Messenger binaryMessenger, app.plugin.RecorderProxy api) {
        messaging.Codec resolvedCodec;
        messaging.Codec codec;
        checks.NullChecks.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // Without an api a fresh PigeonCodec is used, as there is no registrar to ask.
        if (api != null) {
            resolvedCodec = api.pigeonRegistrar.getCodec();
            codec = resolvedCodec;
        } else {
            resolvedCodec = new app.plugin.PigeonCodec(0);
            codec = resolvedCodec;
        }
        channels.MessageChannel channel = new channels.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.pigeon_defaultConstructor", codec, null, 1);
        // Handler indexes 0 to 4 follow the channel order: pigeon_defaultConstructor,
        // getAspectRatio, getTargetVideoEncodingBitRate, getQualitySelector, prepareRecording;
        // keep them paired.
        if (api != null) channel.setHandler(new app.plugin.RecorderHandler(api, 0)); else channel.setHandler(null);
        channels.MessageChannel nextChannel = new channels.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getAspectRatio", codec, null, 1);
        if (api != null) nextChannel.setHandler(new app.plugin.RecorderHandler(api, 1)); else nextChannel.setHandler(null);
        nextChannel = new channels.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getTargetVideoEncodingBitRate", codec, null, 1);
        if (api != null) nextChannel.setHandler(new app.plugin.RecorderHandler(api, 2)); else nextChannel.setHandler(null);
        nextChannel = new channels.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getQualitySelector", codec, null, 1);
        if (api != null) nextChannel.setHandler(new app.plugin.RecorderHandler(api, 3)); else nextChannel.setHandler(null);
        nextChannel = new channels.MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.prepareRecording", codec, null, 1);
        if (api != null) {
            nextChannel.setHandler(new app.plugin.RecorderHandler(api, 4));
            return;
        }
        nextChannel.setHandler(null);
    }
}
