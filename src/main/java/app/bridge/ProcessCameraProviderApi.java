/*
 * Registers the six ProcessCameraProvider message channels on one binary messenger, from
 * getInstance through unbindAll. Each gets a ProcessCameraProviderMessageHandler over the same
 * api, with an index from 0 to 5 in registration order; a null api clears every handler instead.
 * The codec comes from the api's pigeonRegistrar, the same api type that PendingRecordingApi
 * takes.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugins.camerax.PigeonApiRecordingAndCameraProvider;
import io.flutter.plugins.camerax.ProcessCameraProviderMessageHandler;

public abstract class ProcessCameraProviderApi {
    public static void setUp(io.flutter.plugin.common.BinaryMessenger binaryMessenger, PigeonApiRecordingAndCameraProvider api) {
        // A null messenger is rejected before the codec is chosen or any channel built.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // All six channels share this value; without an api, a new app.plugin.PigeonCodec(0) is used instead.
        io.flutter.plugin.common.MessageCodec codec = api != null ? api.pigeonRegistrar.getCodec() : new app.plugin.PigeonCodec(0);
        io.flutter.plugin.common.BasicMessageChannel getInstanceChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.getInstance", codec, null, 1);
        if (api != null) {
            // Index 0 serves getInstance; each later channel takes the next number.
            getInstanceChannel.setHandler(new ProcessCameraProviderMessageHandler(api, 0));
        } else {
            // Clearing with null removes a handler left on this name by an earlier setUp call.
            getInstanceChannel.setHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel getAvailableCameraInfosChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.getAvailableCameraInfos", codec, null, 1);
        if (api != null) {
            // getAvailableCameraInfos is index 1.
            getAvailableCameraInfosChannel.setHandler(new ProcessCameraProviderMessageHandler(api, 1));
        } else {
            getAvailableCameraInfosChannel.setHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel bindToLifecycleChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.bindToLifecycle", codec, null, 1);
        if (api != null) {
            // bindToLifecycle is index 2 and isBound below is index 3, so each channel name keeps
            // its own handler index.
            bindToLifecycleChannel.setHandler(new ProcessCameraProviderMessageHandler(api, 2));
        } else {
            bindToLifecycleChannel.setHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel isBoundChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.isBound", codec, null, 1);
        if (api != null) {
            isBoundChannel.setHandler(new ProcessCameraProviderMessageHandler(api, 3));
        } else {
            isBoundChannel.setHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel unbindChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.unbind", codec, null, 1);
        if (api != null) {
            // unbind is index 4, separate from unbindAll at index 5.
            unbindChannel.setHandler(new ProcessCameraProviderMessageHandler(api, 4));
        } else {
            unbindChannel.setHandler(null);
        }
        io.flutter.plugin.common.BasicMessageChannel unbindAllChannel = new io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.unbindAll", codec, null, 1);
        // The last channel uses one conditional expression instead of if/else, with the same
        // effect.
        unbindAllChannel.setHandler(api != null ? new ProcessCameraProviderMessageHandler(api, 5) : null);
    }
}
