package app.bridge;

import app.handler.ThrowingHandler;

public final class ThrowingHandlerQuad implements ThrowingHandler {
    public static final ThrowingHandlerQuad INSTANCE = new ThrowingHandlerQuad();

    @Override
    public final void handle(Object message, Object reply) {
        // Every message ends in a throw, so this handler never returns normally and never replies.
        throw androidx.fragment.app.x_2.g(message);
    }

    static {
        // Runs once at class initialization, after INSTANCE is set. It registers ids 1 to 4 in
        // order.
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(1, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(2, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(3, Mode.DEFAULT))));
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(4, Mode.DEFAULT))));
    }
}
