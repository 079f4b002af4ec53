/*
 * Service-side base for the detector creator; it passes a null descriptor, so BaseStub attaches no
 * interface.
 */
package app.bridge;

public abstract class DetectorCreatorStub extends BaseStub implements DetectorCreator {
    public static final int defaultFlag = 0;

    protected DetectorCreatorStub() {
        super(null, 0);
    }
}
