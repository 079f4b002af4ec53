// Stand-in for appcompat's ActionBarContextView: the R8 accessors to its own visibility and running animation.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ActionBarContextView extends FrameLayout {
    /** The visibility animation in progress, or null. */
    public Object f;

    public ActionBarContextView(Context context) {
        super(context);
    }

    /** Shows the view (the animation's start). */
    public static void a(ActionBarContextView view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Sets the view's visibility (the animation's end). */
    public static void b(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }
}
