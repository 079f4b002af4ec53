// Stand-in for AppCompat's AppCompatDelegateImpl (R8 copy): its window, and closing the action menu.
package j;

import android.view.Menu;
import android.view.Window;

public class z_2 {
    public final Window l;

    public z_2(Window window) {
        this.l = window;
    }

    /** Tells the window callback that the action bar's panel closed. */
    public void q(Menu menu) {
        Window.Callback callback = l.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
