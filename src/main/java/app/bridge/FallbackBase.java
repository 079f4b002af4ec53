package app.bridge;

public abstract class FallbackBase extends BaseStub implements DetectorCreator {
    /**
     * Passes a null binder and zero to the base.
     */
    public static final int defaultFlag = 0;
    
    protected FallbackBase() {
        super(null, 0);
    }
}
