/*
 * Routes DeviceOrientationManager calls to ProxyApi by index; the first three return null, which
 * the reply wraps as [null].
 */
package app.plugin;

import java.util.List;

/**
 * DeviceOrientationManager calls by index: pigeon_defaultConstructor, start and stop listening,
 * getDefaultDisplayRotation, getUiOrientation.
 */
public final class DeviceOrientationHandler extends PigeonHandler<ProxyApi> {
    public DeviceOrientationHandler(ProxyApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                // The identifier arrives as Integer or Long; number() widens it to Long.
                api.pigeon_defaultConstructor(number(args.get(0)));
                return null;
            case 1:
                api.startListeningForDeviceOrientationChange(args.get(0));
                return null;
            case 2:
                api.stopListeningForDeviceOrientationChange(args.get(0));
                return null;
            case 3:
                return api.getDefaultDisplayRotation(args.get(0));
            // Any index other than 0 to 3 reaches getUiOrientation.
            default:
                return api.getUiOrientation(args.get(0));
        }
    }
}
