// Stand-in for AppCompat's ActionMenuView: its presenter, menu callback and item click listener.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuView {
    public ActionMenuPresenter mPresenter;
    public MenuBuilder.Callback mMenuBuilderCallback;
    public Object mOnMenuItemClickListener;
}
