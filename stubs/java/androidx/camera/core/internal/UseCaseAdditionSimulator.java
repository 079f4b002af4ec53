// Stand-in for CameraX's UseCaseAdditionSimulator: fails when the camera can't run the session with the features.
package androidx.camera.core.internal;

import androidx.camera.core.SessionConfig;
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;
import androidx.camera.core.impl.CameraInfoInternal;

public final class UseCaseAdditionSimulator {
    private UseCaseAdditionSimulator() {
    }

    public static void simulateAddUseCases(CameraInfoInternal cameraInfo, SessionConfig sessionConfig, ResolvedFeatureGroup group) throws CameraUseCaseAdapter.CameraException {
        if (sessionConfig.useCases.isEmpty()) {
            throw new IllegalArgumentException("No use cases to bind");
        }
        if (!cameraInfo.isFeatureGroupSupported(sessionConfig, group.features)) {
            throw new CameraUseCaseAdapter.CameraException("Surface combination with " + group.features + " is not supported");
        }
    }
}
