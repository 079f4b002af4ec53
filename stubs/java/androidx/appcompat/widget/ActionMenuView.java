// Stand-in for AppCompat's ActionMenuView: its presenter, menu callback and item click listener.
package androidx.appcompat.widget;

public class ActionMenuView {
    public ActionMenuPresenter t;
    public n.k v;
    public Object A;
}
