package app.bridge;

public abstract class PreviewApi {
    public static void setUp(x7.f_2 binaryMessenger, A0.b_2 api) {
        c8.i_2.e(binaryMessenger, "binaryMessenger");
        // All six channels share this value; without an api, a new C7.y_2(0) is used instead.
        x7.l_2 codec = api != null ? ((C7.B0_2) api.b).a() : new C7.y_2(0);
        x.g0_2 defaultConstructorChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.pigeon_defaultConstructor", codec, null, 1);
        if (api != null) {
            // The index passed with api, 0 through 5, differs per channel name and must stay
            // paired with that name when channels are added or reordered.
            defaultConstructorChannel.k(new C7.q0_2(api, 0));
        } else {
            // Without an api, every channel is still created but receives null.
            defaultConstructorChannel.k(null);
        }
        x.g0_2 setSurfaceProviderChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.setSurfaceProvider", codec, null, 1);
        if (api != null) {
            setSurfaceProviderChannel.k(new C7.q0_2(api, 1));
        } else {
            setSurfaceProviderChannel.k(null);
        }
        x.g0_2 releaseSurfaceProviderChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.releaseSurfaceProvider", codec, null, 1);
        if (api != null) {
            releaseSurfaceProviderChannel.k(new C7.q0_2(api, 2));
        } else {
            releaseSurfaceProviderChannel.k(null);
        }
        x.g0_2 getResolutionInfoChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.getResolutionInfo", codec, null, 1);
        if (api != null) {
            getResolutionInfoChannel.k(new C7.q0_2(api, 3));
        } else {
            getResolutionInfoChannel.k(null);
        }
        x.g0_2 setTargetRotationChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.setTargetRotation", codec, null, 1);
        if (api != null) {
            setTargetRotationChannel.k(new C7.q0_2(api, 4));
        } else {
            setTargetRotationChannel.k(null);
        }
        x.g0_2 cropAndRotationChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Preview.surfaceProducerHandlesCropAndRotation", codec, null, 1);
        cropAndRotationChannel.k(api != null ? new C7.q0_2(api, 5) : null);
    }
}
