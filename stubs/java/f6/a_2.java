// Stand-in for ML Kit's model check (R8 copy): whether the bundled barcode model is on the classpath.
package f6;

public final class a_2 {
    private a_2() {
    }

    public static boolean c() {
        try {
            Class.forName("com.google.mlkit.vision.barcode.bundled.internal.ThickBarcodeScannerCreator");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
