// Stand-in for AppCompat's AppCompatDelegateImpl (R8 copy): its window and context k, and closing the action menu.
package j;

import android.view.Menu;
import android.view.Window;

public class z_2 extends n_2 {
    public final Window l;
    public android.content.Context k;

    public z_2(Window window) {
        this.l = window;
        this.k = window != null ? window.getContext() : null;
    }

    /** Tells the window callback that the action bar's panel closed. */
    public void q(Menu menu) {
        Window.Callback callback = l.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
