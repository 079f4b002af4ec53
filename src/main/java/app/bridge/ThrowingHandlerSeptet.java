package app.bridge;

import app.handler.ThrowingHandler;

public final class ThrowingHandlerSeptet implements ThrowingHandler {
    public static final ThrowingHandlerSeptet INSTANCE = new ThrowingHandlerSeptet();

    @Override
    public final void handle(Object message, Object reply) {
        // Each message is turned into a thrown exception, so handle never completes normally.
        throw androidx.fragment.app.x_2.g(message);
    }

    static {
        // Runs once on class initialization, just after INSTANCE is created. It registers ids 1
        // through 7 against RouteMarker in ascending order, all with Mode.DEFAULT.
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(1, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(2, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(3, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(4, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(5, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(6, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(7, Mode.DEFAULT))));
    }
}
