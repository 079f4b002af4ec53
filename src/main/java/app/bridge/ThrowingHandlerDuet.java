package app.bridge;

import app.handler.ThrowingHandler;

public final class ThrowingHandlerDuet implements ThrowingHandler {
    public static final ThrowingHandlerDuet INSTANCE = new ThrowingHandlerDuet();

    @Override
    public final void handle(Object message, Object reply) {
        // Each call throws, so no reply is ever sent.
        throw androidx.fragment.app.x_2.g(message);
    }

    static {
        // Registers ids 1 and 2 once, at class initialization.
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(1, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(2, Mode.DEFAULT))));
    }
}
