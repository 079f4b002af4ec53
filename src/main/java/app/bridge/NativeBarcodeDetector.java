/*
 * Marker interface extending Android's IInterface without adding methods.
 */
package app.bridge;

import android.os.IInterface;

public interface NativeBarcodeDetector extends IInterface {}
