/*
 * Binds the four CameraSelector channel names on the given messenger to a CameraSelectorApi, or
 * unbinds them when the api is null. Each channel gets its own CameraSelectorHandler built with an
 * integer from 0 to 3 in declaration order, and all four share one codec.
 */
package app.bridge;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import app.plugin.CameraSelectorApi;
import app.plugin.CameraSelectorHandler;
import app.plugin.PigeonCodec;

public abstract class CameraSelectorSetup {
  /** Sets up an instance of `CameraSelectorApi` to handle messages through the `binaryMessenger`. */
  public static void setUpCameraSelectorMessages(
      BinaryMessenger binaryMessenger, CameraSelectorApi api) {
    // Only the messenger is checked; a null api is allowed and means every handler is removed.
    Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
    // With an api, the registrar's codec is shared by all channels; without one, a new
    // PigeonCodec(0) only serves to construct channels whose handlers are then cleared.
    MessageCodec codec =
        api != null ? api.pigeonRegistrar.getCodec() : new PigeonCodec(0);
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.CameraSelector.pigeon_defaultConstructor",
              codec,
              null,
              1);
      // Handler index 0 goes with the pigeon_defaultConstructor channel; the later blocks use 1, 2
      // and 3 in order, so names and indices must move together.
      if (api != null) {
        channel.setHandler(new CameraSelectorHandler(api, 0));
      } else {
        channel.setHandler(null);
      }
    }
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.CameraSelector.defaultBackCamera",
              codec,
              null,
              1);
      if (api != null) {
        channel.setHandler(new CameraSelectorHandler(api, 1));
      } else {
        channel.setHandler(null);
      }
    }
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.CameraSelector.defaultFrontCamera",
              codec,
              null,
              1);
      if (api != null) {
        channel.setHandler(new CameraSelectorHandler(api, 2));
      } else {
        channel.setHandler(null);
      }
    }
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.CameraSelector.filter",
              codec,
              null,
              1);
      if (api != null) {
        channel.setHandler(new CameraSelectorHandler(api, 3));
      } else {
        channel.setHandler(null);
      }
    }
  }
}
