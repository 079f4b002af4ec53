// Stand-in for AppCompat's MenuBuilder (R8 copy): a menu, built by the framework's own MenuBuilder.
package n;

import android.content.Context;

public class m_2 extends com.android.internal.view.menu.MenuBuilder {
    public m_2(Context context) {
        super(context);
    }
}
