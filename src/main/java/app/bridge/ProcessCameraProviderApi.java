package app.bridge;

public abstract class ProcessCameraProviderApi {
    public static void setUp(x7.f_2 binaryMessenger, C7.d_2 api) {
        c8.i_2.e(binaryMessenger, "binaryMessenger");
        // All six channels share this value; without an api, a new C7.y_2(0) is used instead.
        x7.l_2 codec = api != null ? api.a.a() : new C7.y_2(0);
        x.g0_2 getInstanceChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.getInstance", codec, null, 1);
        if (api != null) {
            // The index passed with api, 0 through 5, differs per channel name and must stay
            // paired with that name when channels are added or reordered.
            getInstanceChannel.k(new C7.r0_2(api, 0));
        } else {
            // Without an api, every channel is still created but receives null.
            getInstanceChannel.k(null);
        }
        x.g0_2 getAvailableCameraInfosChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.getAvailableCameraInfos", codec, null, 1);
        if (api != null) {
            getAvailableCameraInfosChannel.k(new C7.r0_2(api, 1));
        } else {
            getAvailableCameraInfosChannel.k(null);
        }
        x.g0_2 bindToLifecycleChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.bindToLifecycle", codec, null, 1);
        if (api != null) {
            bindToLifecycleChannel.k(new C7.r0_2(api, 2));
        } else {
            bindToLifecycleChannel.k(null);
        }
        x.g0_2 isBoundChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.isBound", codec, null, 1);
        if (api != null) {
            isBoundChannel.k(new C7.r0_2(api, 3));
        } else {
            isBoundChannel.k(null);
        }
        x.g0_2 unbindChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.unbind", codec, null, 1);
        if (api != null) {
            unbindChannel.k(new C7.r0_2(api, 4));
        } else {
            unbindChannel.k(null);
        }
        x.g0_2 unbindAllChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.ProcessCameraProvider.unbindAll", codec, null, 1);
        unbindAllChannel.k(api != null ? new C7.r0_2(api, 5) : null);
    }
}
