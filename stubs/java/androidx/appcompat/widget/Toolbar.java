// Stand-in for AppCompat's Toolbar: its menu view, menu host, menu callback and item click listener.
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView a;
    public final androidx.core.view.MenuHostHelper G = new androidx.core.view.MenuHostHelper();
    public n.k O;
    public Object I;

    /** Whether the overflow menu is showing. */
    public boolean o() {
        return a != null && a.t != null && a.t.h();
    }
}
