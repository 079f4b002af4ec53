// Stand-in for uCrop's crop screen: its insets callback, which pads the view by the system bars.
package com.yalantis.ucrop;

import android.view.View;

import insets.InsetsState;

public class UCropActivity {
    public static InsetsState applySystemBarPadding(View view, InsetsState insets) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return insets;
    }
}
