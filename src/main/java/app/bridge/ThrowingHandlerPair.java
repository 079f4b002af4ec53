package app.bridge;

import app.handler.ThrowingHandler;

public final class ThrowingHandlerPair implements ThrowingHandler {
    public static final ThrowingHandlerPair INSTANCE = new ThrowingHandlerPair();

    @Override
    public final void handle(Object message, Object reply) {
        // handle never returns normally: every message ends in a throw.
        throw androidx.fragment.app.x_2.g(message);
    }

    static {
        // Registers ids 1 and 2 once, when the class is initialized.
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(1, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(2, Mode.DEFAULT))));
    }
}
