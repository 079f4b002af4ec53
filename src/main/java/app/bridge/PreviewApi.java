/*
 * Registers the six Preview message channels on one binary messenger, from
 * pigeon_defaultConstructor through surfaceProducerHandlesCropAndRotation. Each gets a
 * PreviewMessageHandler over the same api, with an index from 0 to 5 in registration order; a null
 * api instead clears every handler. The codec comes from the api's target cast to a
 * PigeonRegistrar, so a target of another type throws ClassCastException before any channel
 * exists.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugins.QueuingEventSinkAndPreviewApi;
import io.flutter.plugins.camerax.PreviewMessageHandler;

public abstract class PreviewApi {
    public static void setUp(io.flutter.plugin.common.BinaryMessenger binaryMessenger, QueuingEventSinkAndPreviewApi api) {
        // A null messenger is rejected before the codec is chosen or any channel built.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // All six channels share this value; without an api, a new app.plugin.PigeonCodec(0) is used instead.
        io.flutter.plugin.common.MessageCodec codec = api != null ? ((app.plugin.PigeonRegistrar) api.target).getCodec() : new app.plugin.PigeonCodec(0);
        io.flutter.plugin.common.BasicMessageChannel defaultConstructorChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.pigeon_defaultConstructor", codec, null, 1);
        if (api != null) {
            // Index 0 serves pigeon_defaultConstructor; each later channel takes the next number.
            defaultConstructorChannel.setHandler(new PreviewMessageHandler(api, 0));
        } else {
            // Clearing with null removes a handler left on this name by an earlier setUp call.
            defaultConstructorChannel.setHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel setSurfaceProviderChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.setSurfaceProvider", codec, null, 1);
        if (api != null) {
            // Index 1 is paired with setSurfaceProvider, the channel that hands a surface provider
            // to the preview.
            setSurfaceProviderChannel.setHandler(new PreviewMessageHandler(api, 1));
        } else {
            setSurfaceProviderChannel.setHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel releaseSurfaceProviderChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.releaseSurfaceProvider", codec, null, 1);
        if (api != null) {
            // releaseSurfaceProvider takes index 2 and getResolutionInfo below takes 3, so each
            // channel name keeps its own handler index.
            releaseSurfaceProviderChannel.setHandler(new PreviewMessageHandler(api, 2));
        } else {
            releaseSurfaceProviderChannel.setHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel getResolutionInfoChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.getResolutionInfo", codec, null, 1);
        if (api != null) {
            getResolutionInfoChannel.setHandler(new PreviewMessageHandler(api, 3));
        } else {
            getResolutionInfoChannel.setHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel setTargetRotationChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.setTargetRotation", codec, null, 1);
        if (api != null) {
            // setTargetRotation is index 4.
            setTargetRotationChannel.setHandler(new PreviewMessageHandler(api, 4));
        } else {
            setTargetRotationChannel.setHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel cropAndRotationChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.surfaceProducerHandlesCropAndRotation", codec, null, 1);
        // The last channel, index 5, uses one conditional expression instead of if/else, with the
        // same effect.
        cropAndRotationChannel.setHandler(api != null ? new PreviewMessageHandler(api, 5) : null);
    }
}
