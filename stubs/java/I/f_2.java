// Stand-in for CameraX's feature-group resolution result (R8 copy).
package I;

public abstract class f_2 {
}
