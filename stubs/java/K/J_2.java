// Stand-in for CameraX's CameraInfoInternal (R8 copy): whether the camera can run use cases with given features.
package K;

import java.util.Set;

public interface J_2 {
    boolean c(E.q0_2 sessionConfig, Set<?> features);
}
