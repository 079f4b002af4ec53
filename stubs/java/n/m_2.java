// Stand-in for AppCompat's MenuBuilder (R8 copy): a menu, built by the framework's own MenuBuilder; item-change dispatch can be held while the menu is rebuilt.
package n;

import android.content.Context;

public class m_2 extends com.android.internal.view.menu.MenuBuilder {
    public m_2(Context context) {
        super(context);
    }

    public void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
