/*
 * Routes a CameraSelector call to CameraSelectorApi by index.
 */
package app.plugin;

import java.util.List;

/**
 * CameraSelector calls by index: pigeon_defaultConstructor, defaultBackCamera, defaultFrontCamera,
 * filter.
 */
public final class CameraSelectorHandler extends PigeonHandler<CameraSelectorApi> {
    public CameraSelectorHandler(CameraSelectorApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                // A null first argument unboxes into the long parameter and throws
                // NullPointerException, which handleInstanceCall replies as an error.
                api.pigeon_defaultConstructor(number(args.get(0)), number(args.get(1)));
                return null;
            case 1:
                api.defaultBackCamera(number(args.get(0)));
                return null;
            case 2:
                api.defaultFrontCamera(number(args.get(0)));
                return null;
            // Every index but 0, 1 and 2 reaches filter, whose second argument is cast unchecked
            // to a list.
            default:
                return api.filter(args.get(0), (List<Object>) args.get(1));
        }
    }
}
