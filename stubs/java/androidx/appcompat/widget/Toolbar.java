// Stand-in for AppCompat's Toolbar: its menu view, menu host, menu callback and item click listener.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

public class Toolbar {
    public ActionMenuView mMenuView;
    public final androidx.core.view.MenuHostHelper mMenuHostHelper = new androidx.core.view.MenuHostHelper();
    public MenuBuilder.Callback mMenuBuilderCallback;
    public Object mOnMenuItemClickListener;

    public boolean isOverflowMenuShowing() {
        return mMenuView != null && mMenuView.mPresenter != null && mMenuView.mPresenter.isOverflowMenuShowing();
    }
}
