package app.bridge;

public abstract class PendingRecordingApi {
    public static void setUp(x7.f_2 binaryMessenger, C7.d_2 api) {
        c8.i_2.e(binaryMessenger, "binaryMessenger");
        // Every channel below shares this one value; without an api it comes from a new C7.y_2(0)
        // instead.
        x7.l_2 codec = api != null ? api.a.a() : new C7.y_2(0);
        x.g0_2 withAudioEnabledChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.PendingRecording.withAudioEnabled", codec, null, 1);
        if (api != null) {
            // The index passed with api differs per channel name (0, 1, 2 here); keep each index
            // paired with its name when reordering.
            withAudioEnabledChannel.k(new C7.p0_2(api, 0));
        } else {
            withAudioEnabledChannel.k(null);
        }
        x.g0_2 asPersistentRecordingChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.PendingRecording.asPersistentRecording", codec, null, 1);
        if (api != null) {
            asPersistentRecordingChannel.k(new C7.p0_2(api, 1));
        } else {
            asPersistentRecordingChannel.k(null);
        }
        x.g0_2 startChannel = new x.g0_2(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.PendingRecording.start", codec, null, 1);
        startChannel.k(api != null ? new C7.p0_2(api, 2) : null);
    }
}
