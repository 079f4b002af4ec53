// Stand-in for androidx's OnApplyWindowInsetsListener (hand-named): a view's insets callback.
package insets;

import android.view.View;

public interface InsetsListener {
    InsetsState onApplyWindowInsets(View view, InsetsState insets);
}
