// Stand-in for the FragmentManager's menu provider (R8 copy): hands menu calls to its fragment manager.
package androidx.fragment.app;

import android.view.MenuItem;

public class a0_2 {
    public final FragmentManager a;

    public a0_2(FragmentManager manager) {
        this.a = manager;
    }

    public boolean onMenuItemSelected(MenuItem item) {
        return a.selectItem(item);
    }
}
