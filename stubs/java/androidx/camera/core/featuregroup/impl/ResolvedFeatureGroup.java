// Stand-in for CameraX's ResolvedFeatureGroup: a set of features.
package androidx.camera.core.featuregroup.impl;

import java.util.Set;

public final class ResolvedFeatureGroup {
    public final Set<?> features;

    public ResolvedFeatureGroup(Set<?> features) {
        this.features = features;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResolvedFeatureGroup && features.equals(((ResolvedFeatureGroup) o).features);
    }

    @Override
    public int hashCode() {
        return features.hashCode();
    }

    @Override
    public String toString() {
        return "ResolvedFeatureGroup(features=" + features + ")";
    }
}
