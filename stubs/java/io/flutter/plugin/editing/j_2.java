// Stand-in for the Flutter engine's TextInputPlugin (R8 copy): the state its text-input handlers read and write.
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class j_2 {
    public final View a;
    public final InputMethodManager b;
    public Y3.u_2 e = new Y3.u_2(0, 9, i_2.NO_TARGET);
    public w7.r_2 f;
    public f_2 h;
    public boolean i;
    public Object j;
    public Rect m;
    public w7.u_2 o;
    public boolean p;
    /** The autofill configuration in force, and whether the view was reported exited. */
    public w7.r_2 autofill;
    public boolean viewExited;

    public j_2(View view, InputMethodManager imm) {
        this.a = view;
        this.b = imm;
        this.h = new f_2(null, view);
    }

    /** Tells autofill that the current client's view was left. */
    public void d() {
        viewExited = autofill != null;
    }

    /** Takes the configuration's autofill data, if it has any. */
    public void e(w7.r_2 config) {
        autofill = config.j == null ? null : config;
    }
}
