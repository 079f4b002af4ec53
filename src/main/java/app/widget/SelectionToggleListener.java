/*
 * Click handler for one choosable option on the setup screen; it updates the choice and then
 * redraws the selection. With a null set the option is a single choice and becomes the module id.
 * Otherwise value is toggled in the shared set.
 */
package app.widget;

import android.view.View;
import android.widget.Toast;

import com.bravatix.superdaddy.widget.WidgetConfigActivity;

import java.util.Set;

public final class SelectionToggleListener implements View.OnClickListener {
    public final Set selected;
    public final WidgetConfigActivity activity;
    public final int maxSelect;
    public final String value;

    public SelectionToggleListener(Set selected, WidgetConfigActivity activity, String value, int maxSelect) {
        this.selected = selected;
        this.activity = activity;
        this.value = value;
        this.maxSelect = maxSelect;
    }

    @Override
    public final void onClick(View view) {
        if (selected == null) {
            activity.selectedModuleId = value;
        } else {
            if (selected.contains(value)) {
                selected.remove(value);
            } else {
                int size = selected.size();
                // A new value is refused with a short toast once the set holds maxSelect entries.
                // For example, with maxSelect 3 and three already chosen, a fourth tap changes
                // nothing, while tapping a chosen one still removes it.
                if (size >= maxSelect) {
                    Toast.makeText(activity, "最多选择 " + maxSelect + " 个", Toast.LENGTH_SHORT).show();
                } else {
                    selected.add(value);
                }
            }
        }
        activity.refreshSelection();
    }
}
