// Stand-in for androidx.core's MenuHostHelper: the menu providers of a host, asked in turn about a selected item.
package androidx.core.view;

import android.view.MenuItem;

import java.util.concurrent.CopyOnWriteArrayList;
import androidx.fragment.app.FragmentManagerMenuProvider;

public class MenuHostHelper {
    public final CopyOnWriteArrayList<Object> mMenuProviders = new CopyOnWriteArrayList<>();

    public boolean onMenuItemSelected(MenuItem item) {
        for (Object provider : mMenuProviders) {
            // Every provider must be a FragmentManagerMenuProvider here, or the cast throws;
            // MenuHostHelper takes any MenuProvider.
            if (((FragmentManagerMenuProvider) provider).onMenuItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
