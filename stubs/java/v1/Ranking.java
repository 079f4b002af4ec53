// Stand-in for a CameraX ranking function: the rank of an item, higher sorts first.
package v1;

public interface Ranking {
    int rankOf(Object item);
}
