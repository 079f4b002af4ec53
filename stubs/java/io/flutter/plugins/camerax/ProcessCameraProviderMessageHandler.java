// Stand-in for the camera plugin's ProcessCameraProvider message handler: getInstance, getAvailableCameraInfos, bindToLifecycle, isBound, unbind, unbindAll by index.
package io.flutter.plugins.camerax;

import app.plugin.PigeonHandler;

import java.util.List;

public final class ProcessCameraProviderMessageHandler extends PigeonHandler<PigeonApiRecordingAndCameraProvider> {
    public ProcessCameraProviderMessageHandler(PigeonApiRecordingAndCameraProvider api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                return api.getInstance();
            case 1:
                return api.getAvailableCameraInfos(args.get(0));
            case 2:
                return api.bindToLifecycle(args.get(0), args.get(1), (List<Object>) args.get(2));
            case 3:
                return api.isBound(args.get(0), args.get(1));
            case 4:
                api.unbind(args.get(0), (List<Object>) args.get(1));
                return null;
            default:
                api.unbindAll(args.get(0));
                return null;
        }
    }
}
