// Stand-in for CameraX's feature-group resolution result: Supported, Unsupported or UseCaseMissing.
package androidx.camera.core.featuregroup.impl.resolver;

import androidx.camera.core.featuregroup.GroupableFeature;
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;

public abstract class FeatureGroupResolutionResult {
    /** The group that was resolved. */
    public static final class Supported extends FeatureGroupResolutionResult {
        public final ResolvedFeatureGroup resolvedFeatureGroup;

        public Supported(ResolvedFeatureGroup group) {
            this.resolvedFeatureGroup = group;
        }
    }

    /** One shared instance. */
    public static final class Unsupported extends FeatureGroupResolutionResult {
        public static final Unsupported INSTANCE = new Unsupported();

        private Unsupported() {
        }
    }

    /** The use cases a feature needs. */
    public static final class UseCaseMissing extends FeatureGroupResolutionResult {
        public final String requiredUseCases;
        public final GroupableFeature featureRequiring;

        public UseCaseMissing(String requiredUseCases, GroupableFeature feature) {
            this.requiredUseCases = requiredUseCases;
            this.featureRequiring = feature;
        }

        @Override
        public String toString() {
            return "UseCaseMissing(requiredUseCases=" + requiredUseCases + ", featureRequiring=" + featureRequiring + ")";
        }
    }
}
