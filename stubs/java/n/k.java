// Stand-in for AppCompat's MenuBuilder.Callback (R8 copy): item selected and menu mode changed.
package n;

import android.view.MenuItem;

public interface k {
    boolean t(m_2 menu, MenuItem item);

    void I(m_2 menu);
}
