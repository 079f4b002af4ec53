package app.bridge;

import app.handler.ThrowingHandler;

public final class ThrowingHandlerTriad implements ThrowingHandler {
    public static final ThrowingHandlerTriad INSTANCE = new ThrowingHandlerTriad();

    @Override
    public final void handle(Object message, Object reply) {
        // Never returns normally: every message ends in a throw.
        throw androidx.fragment.app.x_2.g(message);
    }

    static {
        // Runs once on class initialization and registers ids 1 to 3 in order.
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(1, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(2, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(3, Mode.DEFAULT))));
    }
}
