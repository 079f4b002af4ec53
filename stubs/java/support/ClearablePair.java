// Stand-in for an R8-merged library pair that is cleared after use.
package support;

public final class ClearablePair {
    public Object first;
    public Object second;

    public ClearablePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
