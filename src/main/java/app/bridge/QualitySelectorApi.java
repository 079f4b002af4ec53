/*
 * Binds three QualitySelector message channels on the messenger, or unbinds them. With an api, all
 * three share the codec from its registrar and get QualitySelectorHandler instances numbered 0 to
 * 2, one per channel; with null, a new PigeonCodec is created and each channel's handler is set to
 * null instead.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public abstract class QualitySelectorApi {
    public static void setUp(io.flutter.plugin.common.BinaryMessenger binaryMessenger, app.plugin.QualitySelectorProxy api) {
        io.flutter.plugin.common.MessageCodec codec;
        // Throws at once for a null messenger, before any channel is built.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        if (api != null) {
            codec = api.pigeonRegistrar.getCodec();
        } else {
            codec = new app.plugin.PigeonCodec(0);
        }
        io.flutter.plugin.common.BasicMessageChannel channel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.QualitySelector.from", codec, null, 1);
        if (api != null) channel.setHandler(new app.plugin.QualitySelectorHandler(api, 0)); else channel.setHandler(null);
        io.flutter.plugin.common.BasicMessageChannel nextChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.QualitySelector.fromOrderedList", codec, null, 1);
        if (api != null) nextChannel.setHandler(new app.plugin.QualitySelectorHandler(api, 1)); else nextChannel.setHandler(null);
        nextChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.QualitySelector.getResolution", codec, null, 1);
        if (api != null) {
            nextChannel.setHandler(new app.plugin.QualitySelectorHandler(api, 2));
            // Returns here so the null handler below is set only when api is null.
            return;
        }
        nextChannel.setHandler(null);
    }
}
