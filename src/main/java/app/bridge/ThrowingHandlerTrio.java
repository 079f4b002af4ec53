package app.bridge;

import app.handler.ThrowingHandler;

public final class ThrowingHandlerTrio implements ThrowingHandler {
    public static final ThrowingHandlerTrio INSTANCE = new ThrowingHandlerTrio();

    @Override
    public final void handle(Object message, Object reply) {
        // Always throws, whatever the message, and nothing is replied.
        throw androidx.fragment.app.x_2.g(message);
    }

    static {
        // Registers ids 1, 2 and 3 in order, once, when the class is first initialized.
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(1, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(2, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(3, Mode.DEFAULT))));
    }
}
