// Stand-in for ML Kit's BarcodeScannerOptions: the formats asked for.
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    public final int formats;

    public BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }
}
