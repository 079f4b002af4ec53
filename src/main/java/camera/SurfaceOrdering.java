package camera;

/**
 * The owner of the surface ordering: CameraOrderComparator kind 0 is its comparator.
 */
public final class SurfaceOrdering {
}
