// Stand-in for AppCompat's AppCompatDelegateImpl: its window and context, and closing the action menu.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    public final Window mWindow;
    public android.content.Context mContext;

    public AppCompatDelegateImpl(Window window) {
        this.mWindow = window;
        this.mContext = window != null ? window.getContext() : null;
    }

    /** Tells the window callback that the action bar's panel closed. */
    public void checkCloseActionMenu(Menu menu) {
        // Unlike AppCompat, there is no reentry guard or popup dismissal.
        Window.Callback callback = mWindow.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
