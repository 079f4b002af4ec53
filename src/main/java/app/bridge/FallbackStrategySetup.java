/*
 * Binds four FallbackStrategy channel names, one per higher or lower quality rule, to
 * FallbackStrategyHandler instances for a ProxyApi, or clears them when the api is null. Handler
 * indices 0 to 3 follow declaration order, and every channel shares the codec picked once at the
 * top.
 */
package app.bridge;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import app.plugin.FallbackStrategyHandler;
import app.plugin.PigeonCodec;
import app.plugin.ProxyApi;

public abstract class FallbackStrategySetup {
  /** Sets up an instance of `ProxyApi` to handle FallbackStrategy messages through the `binaryMessenger`. */
  public static void setUpFallbackStrategyMessages(
      BinaryMessenger binaryMessenger, ProxyApi api) {
    // The messenger must be non-null; the api may be null.
    Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
    // With a null api the channels get no handler, so a fresh PigeonCodec(0) just satisfies the
    // channel constructor.
    MessageCodec codec =
        api != null ? api.pigeonRegistrar.getCodec() : new PigeonCodec(0);
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.higherQualityOrLowerThan",
              codec,
              null,
              1);
      // Index 0 pairs with higherQualityOrLowerThan; reordering the blocks without moving the
      // indices would pair names with different handlers.
      if (api != null) {
        channel.setHandler(new FallbackStrategyHandler(api, 0));
      } else {
        channel.setHandler(null);
      }
    }
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.higherQualityThan",
              codec,
              null,
              1);
      if (api != null) {
        channel.setHandler(new FallbackStrategyHandler(api, 1));
      } else {
        channel.setHandler(null);
      }
    }
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.lowerQualityOrHigherThan",
              codec,
              null,
              1);
      if (api != null) {
        channel.setHandler(new FallbackStrategyHandler(api, 2));
      } else {
        channel.setHandler(null);
      }
    }
    {
      BasicMessageChannel channel =
          new BasicMessageChannel(
              binaryMessenger,
              "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.lowerQualityThan",
              codec,
              null,
              1);
      if (api != null) {
        channel.setHandler(new FallbackStrategyHandler(api, 3));
      } else {
        channel.setHandler(null);
      }
    }
  }
}
