// Stand-in for AppCompat's MenuPresenter: its Callback hears of a menu closed and a sub-menu opened.
package androidx.appcompat.view.menu;

public interface MenuPresenter {
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder menu);
    }
}
