package app.bridge;

import android.os.IInterface;

/**
 * The barcode detector creator's binder interface.
 */
public interface DetectorCreator extends IInterface {}
