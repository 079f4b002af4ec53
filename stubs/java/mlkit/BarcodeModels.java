// Stand-in for ML Kit's model check: whether the bundled barcode model is on the classpath.
package mlkit;

public final class BarcodeModels {
    private BarcodeModels() {
    }

    public static boolean isBundledModelAvailable() {
        try {
            Class.forName("com.google.mlkit.vision.barcode.bundled.internal.ThickBarcodeScannerCreator");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
