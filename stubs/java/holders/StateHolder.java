// Stand-in for an R8-merged library state box.
package holders;

public final class StateHolder {
    public Object value;
}
