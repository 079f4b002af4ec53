// Stand-in for an R8-merged holder: only its kind is given.
package holder;

public final class ValueHolder {
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
