// Stand-in for CameraX's quirk of that name: looked up by class only.
package androidx.camera.core.internal.compat.quirk;

public final class IncorrectJpegMetadataQuirk {
}
