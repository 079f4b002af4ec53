// Stand-in for CameraX's CameraInfoInternal: whether the camera can run use cases with given features.
package androidx.camera.core.impl;

import java.util.Set;
import androidx.camera.core.SessionConfig;

public interface CameraInfoInternal {
    boolean isFeatureGroupSupported(SessionConfig sessionConfig, Set<?> features);
}
