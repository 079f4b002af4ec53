// Stand-in for CameraX's quirk class of that name: looked up by class only.
package androidx.camera.camera2.internal.compat.quirk;

public final class SmallDisplaySizeQuirk {
}
