// Stand-in for CameraX's use-case simulation (R8 copy): fails when the camera can't run the session with the features.
package A5;

public final class K5_2 {
    private K5_2() {
    }

    public static void a(K.J_2 cameraInfo, E.q0_2 sessionConfig, G.c_2 group) throws P.e_2 {
        if (sessionConfig.d.isEmpty()) {
            throw new IllegalArgumentException("No use cases to bind");
        }
        if (!cameraInfo.c(sessionConfig, group.a)) {
            throw new P.e_2("Surface combination with " + group.a + " is not supported");
        }
    }
}
