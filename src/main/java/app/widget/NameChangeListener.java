package app.widget;

import android.view.View;

import com.bravatix.superdaddy.widget.WidgetConfigActivity;

/**
 * Selects a baby by id. An empty id string means no specific baby, which lets the renderer resolve
 * a default.
 */
public final class NameChangeListener implements View.OnClickListener {
    public final WidgetConfigActivity activity;
    public final String nameText;

    public NameChangeListener(WidgetConfigActivity widgetConfigActivity, String str) {
        this.activity = widgetConfigActivity;
        this.nameText = str;
    }

    @Override
    public final void onClick(View view) {
        String nameText = this.nameText;
        String babyId = nameText.length() == 0 ? null : nameText;
        WidgetConfigActivity activity = this.activity;
        activity.selectedKey = babyId;
        activity.refreshSelection();
    }
}
