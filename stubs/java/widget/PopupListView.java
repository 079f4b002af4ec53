// Stand-in for appcompat's DropDownListView: a pending hover task and a public drawable-state refresh.
package widget;

import android.content.Context;
import android.widget.ListView;

public class PopupListView extends ListView {
    public Runnable pendingTask;

    public PopupListView(Context context) {
        super(context);
    }

    /**
     * Public here; View declares it protected.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
