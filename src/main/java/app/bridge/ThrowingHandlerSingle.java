package app.bridge;

import app.handler.ThrowingHandler;

public final class ThrowingHandlerSingle implements ThrowingHandler {
    public static final ThrowingHandlerSingle INSTANCE = new ThrowingHandlerSingle();

    @Override
    public final void handle(Object message, Object reply) {
        // Always throws, and no message is answered.
        throw androidx.fragment.app.x_2.g(message);
    }

    static {
        // Registers id 1 once, on class initialization.
        StringUtils.register(StringUtils.createRegistration(RouteMarker.class, (Registration) (new Registration(1, Mode.DEFAULT))));
    }
}
