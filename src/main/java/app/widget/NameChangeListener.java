/*
 * Click handler for one baby entry on the setup screen: it stores that entry's id on the activity
 * and asks the activity to redraw the selection.
 */
package app.widget;

import android.view.View;

import com.bravatix.superdaddy.widget.WidgetConfigActivity;

public final class NameChangeListener implements View.OnClickListener {
    public final WidgetConfigActivity activity;
    public final String babyId;

    public NameChangeListener(WidgetConfigActivity activity, String babyId) {
        this.activity = activity;
        this.babyId = babyId;
    }

    @Override
    public final void onClick(View view) {
        // An empty id means no fixed baby and is kept as null.
        String selectedId = babyId.length() == 0 ? null : babyId;
        activity.selectedBabyId = selectedId;
        activity.refreshSelection();
    }
}
