// Stand-in for AppCompat's ToolbarActionBar (R8 copy): its toolbar wrapper, window callback and options menu.
package j;

import android.view.Menu;
import android.view.Window;

public class F_2 {
    public final androidx.appcompat.widget.ToolbarWidgetWrapper a;
    public final Window.Callback b;
    private final Menu menu;

    public F_2(androidx.appcompat.widget.ToolbarWidgetWrapper wrapper, Window.Callback callback, Menu menu) {
        this.a = wrapper;
        this.b = callback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
