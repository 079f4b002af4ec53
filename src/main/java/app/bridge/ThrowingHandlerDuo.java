package app.bridge;

import app.handler.ThrowingHandler;

public final class ThrowingHandlerDuo implements ThrowingHandler {
    public static final ThrowingHandlerDuo INSTANCE = new ThrowingHandlerDuo();

    @Override
    public final void handle(Object message, Object reply) {
        // No reply is ever sent; each call throws.
        throw androidx.fragment.app.x_2.g(message);
    }

    static {
        // Class initialization registers ids 1 and 2 against RouteMarker, once.
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(1, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(2, Mode.DEFAULT))));
    }
}
