// Stand-in for AppCompat's ToolbarActionBar (R8 copy): its toolbar wrapper and window callback.
package j;

import android.view.Window;

public class F_2 {
    public final androidx.appcompat.widget.ToolbarWidgetWrapper a;
    public final Window.Callback b;

    public F_2(androidx.appcompat.widget.ToolbarWidgetWrapper wrapper, Window.Callback callback) {
        this.a = wrapper;
        this.b = callback;
    }
}
