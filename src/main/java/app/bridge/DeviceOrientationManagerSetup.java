/*
 * Binds the five DeviceOrientationManager channel names on a messenger to a ProxyApi through
 * DeviceOrientationHandler instances, or clears them all when the api is null. The channels cover
 * construction, starting and stopping orientation-change listening, and the display rotation and
 * UI orientation queries, each paired with handler index 0 to 4 in the order declared. One codec
 * is chosen up front and shared by every channel.
 */
package app.bridge;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import app.plugin.DeviceOrientationHandler;
import app.plugin.PigeonCodec;
import app.plugin.ProxyApi;

public abstract class DeviceOrientationManagerSetup {
  /**
   * Sets up an instance of `ProxyApi` to handle DeviceOrientationManager messages through the
   * `binaryMessenger`.
   */
  public static void setUpDeviceOrientationManagerMessages(
      BinaryMessenger binaryMessenger, ProxyApi api) {
    // A null messenger fails here before any channel is created; the api may be null.
    Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
    // The codec comes from the api's registrar; the fallback PigeonCodec(0) exists only so
    // channels can be built while their handlers are being removed.
    MessageCodec codec =
        api != null ? api.pigeonRegistrar.getCodec() : new PigeonCodec(0);
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.pigeon_defaultConstructor",
              codec,
              null,
              1);
      // Passing null to setHandler in the else branch unregisters whatever handler this name had,
      // so calling this with a null api tears down all five bindings.
      if (api != null) {
        channel.setHandler(new DeviceOrientationHandler(api, 0));
      } else {
        channel.setHandler(null);
      }
    }
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.startListeningForDeviceOrientationChange",
              codec,
              null,
              1);
      if (api != null) {
        channel.setHandler(new DeviceOrientationHandler(api, 1));
      } else {
        channel.setHandler(null);
      }
    }
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.stopListeningForDeviceOrientationChange",
              codec,
              null,
              1);
      if (api != null) {
        channel.setHandler(new DeviceOrientationHandler(api, 2));
      } else {
        channel.setHandler(null);
      }
    }
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getDefaultDisplayRotation",
              codec,
              null,
              1);
      if (api != null) {
        channel.setHandler(new DeviceOrientationHandler(api, 3));
      } else {
        channel.setHandler(null);
      }
    }
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getUiOrientation",
              codec,
              null,
              1);
      if (api != null) {
        channel.setHandler(new DeviceOrientationHandler(api, 4));
      } else {
        channel.setHandler(null);
      }
    }
  }
}
