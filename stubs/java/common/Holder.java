// Stand-in for an R8-merged library value box.
package common;

public final class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
