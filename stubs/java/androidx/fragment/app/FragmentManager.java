// Stand-in for androidx's FragmentManager: its fragments' option-menu listeners, called to prepare and select.
package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    /** The fragments' item listeners; a prepared menu is kept as the last one seen. */
    public final List<MenuItem.OnMenuItemClickListener> listeners = new ArrayList<>();
    public Menu prepared;

    /** Prepares the options menu; true when it has items to show. */
    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        prepared = menu;
        return menu != null && menu.hasVisibleItems();
    }

    public boolean selectItem(MenuItem item) {
        for (MenuItem.OnMenuItemClickListener listener : listeners) {
            if (listener.onMenuItemClick(item)) {
                return true;
            }
        }
        return false;
    }
}
