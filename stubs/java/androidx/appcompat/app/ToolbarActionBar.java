// Stand-in for AppCompat's ToolbarActionBar: its toolbar wrapper, window callback and options menu.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class ToolbarActionBar {
    public final androidx.appcompat.widget.ToolbarWidgetWrapper mDecorToolbar;
    public final Window.Callback mWindowCallback;
    private final Menu menu;

    public ToolbarActionBar(androidx.appcompat.widget.ToolbarWidgetWrapper wrapper, Window.Callback callback, Menu menu) {
        this.mDecorToolbar = wrapper;
        this.mWindowCallback = callback;
        this.menu = menu;
    }

    /**
     * Returns the constructor's menu; AppCompat returns the toolbar's own menu.
     */
    public Menu getMenu() {
        return menu;
    }
}
