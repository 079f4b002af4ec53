// Stand-in for the Flutter engine's view visitor (hand-named): a test run on a view.
package focus;

import android.view.View;

public interface ViewCondition {
    boolean hasFocus(View view);
}
