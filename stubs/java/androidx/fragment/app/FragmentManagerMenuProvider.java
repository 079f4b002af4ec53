// Stand-in for the FragmentManager's menu provider (a hand-given name): hands menu calls to its fragment manager.
package androidx.fragment.app;

import android.view.MenuItem;

public class FragmentManagerMenuProvider {
    public final FragmentManager fragmentManager;

    public FragmentManagerMenuProvider(FragmentManager manager) {
        this.fragmentManager = manager;
    }

    public boolean onMenuItemSelected(MenuItem item) {
        return fragmentManager.selectItem(item);
    }
}
