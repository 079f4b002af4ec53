// Stand-in for AppCompat's ActionMenuView: its presenter, menu callback and item click listener.
package androidx.appcompat.widget;

public class ActionMenuView {
    public ActionMenuPresenter mPresenter;
    public n.k mMenuBuilderCallback;
    public Object mOnMenuItemClickListener;
}
