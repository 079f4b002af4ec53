package camera;

/**
 * A camera item whose resources are released by close.
 */
public interface ReleasableItem {
    /**
     * Frees the item's resources; the item is not meant for use afterwards.
     */
    void close();
}
