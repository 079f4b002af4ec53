// Stand-in for CameraX's GroupableFeature: its type, and whether the camera supports it for a session.
package androidx.camera.core.featuregroup;

import androidx.camera.core.SessionConfig;
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;
import androidx.camera.core.impl.CameraInfoInternal;

public interface GroupableFeature {
    FeatureTypeInternal getFeatureType();

    boolean isSupported(SessionConfig sessionConfig, CameraInfoInternal cameraInfo);
}
