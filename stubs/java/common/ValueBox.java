// Stand-in for an R8-merged library value box.
package common;

public final class ValueBox {
    public Object value;

    public ValueBox() {
    }

    public ValueBox(Object value) {
        this.value = value;
    }
}
