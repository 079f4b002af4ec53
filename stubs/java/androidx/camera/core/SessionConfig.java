// Stand-in for CameraX's SessionConfig: its required features and its use cases.
package androidx.camera.core;

import java.util.List;
import java.util.Set;

public final class SessionConfig {
    public final Set<Object> requiredFeatureGroup;
    public final List<UseCase> useCases;

    public SessionConfig(List<UseCase> useCases, Set<Object> requiredFeatures) {
        this.useCases = useCases;
        this.requiredFeatureGroup = requiredFeatures;
    }
}
