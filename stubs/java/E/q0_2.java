// Stand-in for CameraX's SessionConfig (R8 copy): its required features f and its use cases d.
package E;

import java.util.List;
import java.util.Set;

public final class q0_2 {
    public final Set<Object> f;
    public final List<O0_2> d;

    public q0_2(List<O0_2> useCases, Set<Object> requiredFeatures) {
        this.d = useCases;
        this.f = requiredFeatures;
    }
}
