package app.bridge;

import app.handler.ThrowingHandler;

public final class ThrowingHandlerTriple implements ThrowingHandler {
    public static final ThrowingHandlerTriple INSTANCE = new ThrowingHandlerTriple();

    @Override
    public final void handle(Object message, Object reply) {
        // handle always throws and never returns a reply.
        throw androidx.fragment.app.x_2.g(message);
    }

    static {
        // Registers ids 1, 2 and 3 once, in order, when the class is initialized.
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(1, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(2, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(3, Mode.DEFAULT))));
    }
}
