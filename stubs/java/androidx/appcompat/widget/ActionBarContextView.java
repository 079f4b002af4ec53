// Stand-in for appcompat's ActionBarContextView: its running visibility animation and the accessors to the View's own setVisibility.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ActionBarContextView extends FrameLayout {
    /** The visibility animation in progress, or null. */
    public Object mVisibilityAnim;

    public ActionBarContextView(Context context) {
        super(context);
    }

    /** Shows the view (the animation's start). */
    public static void superSetVisible(ActionBarContextView view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Sets the view's visibility (the animation's end). */
    public static void superSetVisibility(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }
}
