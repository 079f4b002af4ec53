// Stand-in for appcompat's ToolbarActionBar: its window callback and options menu.
package ui;

import android.view.Menu;
import android.view.Window;

public final class WidgetPrefs {
    public final Window.Callback windowCallback;
    private final Menu menu;

    public WidgetPrefs(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
