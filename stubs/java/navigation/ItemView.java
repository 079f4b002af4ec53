// Stand-in for Material's navigation item view: the value it shows, applied to its target.
package navigation;

public final class ItemView {
    public final Object target;
    public Object current;
    public Object applied;

    public ItemView(Object target) {
        this.target = target;
    }

    public void apply(Object target, Object value) {
        if (target == this.target) applied = value;
    }
}
