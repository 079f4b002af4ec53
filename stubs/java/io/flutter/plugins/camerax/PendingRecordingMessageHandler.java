// Stand-in for the camera plugin's PendingRecording message handler: withAudioEnabled, asPersistentRecording, start by index.
package io.flutter.plugins.camerax;

import app.plugin.PigeonHandler;

import java.util.List;

public final class PendingRecordingMessageHandler extends PigeonHandler<PigeonApiRecordingAndCameraProvider> {
    public PendingRecordingMessageHandler(PigeonApiRecordingAndCameraProvider api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                return api.withAudioEnabled(args.get(0), (Boolean) args.get(1));
            case 1:
                return api.asPersistentRecording(args.get(0));
            default:
                return api.start(args.get(0), args.get(1));
        }
    }
}
