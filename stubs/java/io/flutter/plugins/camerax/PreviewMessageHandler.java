// Stand-in for the camera plugin's Preview message handler: the six Preview calls by index.
package io.flutter.plugins.camerax;

import app.plugin.PigeonHandler;

import java.util.List;
import io.flutter.plugins.QueuingEventSinkAndPreviewApi;

public final class PreviewMessageHandler extends PigeonHandler<QueuingEventSinkAndPreviewApi> {
    public PreviewMessageHandler(QueuingEventSinkAndPreviewApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                api.pigeon_defaultConstructor(number(args.get(0)), args.get(1), number(args.get(2)));
                return null;
            case 1:
                return api.setSurfaceProvider(args.get(0), args.get(1));
            case 2:
                api.releaseSurfaceProvider(args.get(0));
                return null;
            case 3:
                return api.getResolutionInfo(args.get(0));
            case 4:
                api.setTargetRotation(args.get(0), number(args.get(1)));
                return null;
            default:
                return api.surfaceProducerHandlesCropAndRotation(args.get(0));
        }
    }
}
