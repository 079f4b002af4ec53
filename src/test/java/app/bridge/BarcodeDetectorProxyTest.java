/*
 * Checks that DetectorCreatorProxy turns createBarcodeDetector into a binder call on an in-process
 * service. The proxy wraps the binder that comes back. A call made under a different interface
 * token is refused.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dynamic.WrappedObject;
import gms.vision.BarcodeDetectorCreatorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeDetectorProxyTest {
    @Test
    public void createBarcodeDetectorMarshalsTheCallAndWrapsTheAnsweredBinder() throws Exception {
        BarcodeDetectorCreatorService service = new BarcodeDetectorCreatorService();
        // The descriptor passed here matches the service's own, so the service accepts the call.
        DetectorCreatorProxy proxy = new DetectorCreatorProxy(service, BarcodeDetectorCreatorService.DESCRIPTOR, 0);
        Object context = new Object();

        NativeBarcodeDetectorProxy detector = proxy.createBarcodeDetector(new WrappedObject(context), new BarcodeDetectorOptions(256));

        // The wrapped context and the format mask 256 both reach the service intact, which shows
        // the arguments went through the call.
        assertTrue(detector.asBinder() instanceof BarcodeDetectorCreatorService.Detector);
        BarcodeDetectorCreatorService.Detector answered = (BarcodeDetectorCreatorService.Detector) detector.asBinder();
        assertSame(context, answered.context);
        assertEquals(256, answered.formats);
    }

    @Test(expected = SecurityException.class)
    public void aCallUnderAnotherInterfaceTokenIsRefused() throws Exception {
        // Here the token "other.Interface" does not match the service descriptor, so the service
        // throws SecurityException.
        new DetectorCreatorProxy(new BarcodeDetectorCreatorService(), "other.Interface", 0)
                .createBarcodeDetector(new WrappedObject(null), new BarcodeDetectorOptions(0));
    }
}
