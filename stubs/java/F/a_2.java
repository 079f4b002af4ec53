// Stand-in for CameraX's GroupableFeature (R8 copy): its type, and whether the camera supports it for a session.
package F;

public interface a_2 {
    H.b_2 a();

    boolean b(E.q0_2 sessionConfig, K.J_2 cameraInfo);
}
