// Stand-in for CameraX's ResolvedFeatureGroup (R8 copy): a set of features.
package G;

import java.util.Set;

public final class c_2 {
    public final Set<?> a;

    public c_2(Set<?> features) {
        this.a = features;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && a.equals(((c_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "ResolvedFeatureGroup(features=" + a + ")";
    }
}
