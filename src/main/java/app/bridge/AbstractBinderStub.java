package app.bridge;

public abstract class AbstractBinderStub extends BaseStub implements ServiceInterface {
    public static final int FLAGS_NONE = 0;

    /**
     * Hands null and FLAGS_NONE, which is zero, to the base.
     */
    protected AbstractBinderStub() {
        super(null, FLAGS_NONE);
    }
}
