package app.bridge;

import app.handler.ThrowingHandler;

public final class ThrowingHandlerQuartet implements ThrowingHandler {
    public static final ThrowingHandlerQuartet INSTANCE = new ThrowingHandlerQuartet();

    @Override
    public final void handle(Object message, Object reply) {
        // Every message ends in a throw; this handler never replies.
        throw androidx.fragment.app.x_2.g(message);
    }

    static {
        // Runs once at class initialization, after INSTANCE is set, and registers ids 1 to 4 in
        // ascending order.
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(1, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(2, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(3, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(4, Mode.DEFAULT))));
    }
}
