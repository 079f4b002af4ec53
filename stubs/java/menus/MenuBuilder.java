// Stand-in for appcompat's MenuBuilder on the framework's: item-change dispatch can be held while the menu is rebuilt.
package menus;

import android.content.Context;

public final class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }

    public void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
