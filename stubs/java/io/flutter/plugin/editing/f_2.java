// Stand-in for the Flutter engine's ListenableEditingState (R8 copy): the editable text, its selection and composing range.
package io.flutter.plugin.editing;

import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class f_2 extends SpannableStringBuilder {
    public final View view;
    public final List<Object> listeners = new ArrayList<>();
    public int composingStart = -1;
    public int composingEnd = -1;

    public f_2(w7.u_2 state, View view) {
        this.view = view;
        if (state != null) {
            f(state);
        }
    }

    public void a(Object listener) {
        listeners.add(listener);
    }

    public void e(Object listener) {
        listeners.remove(listener);
    }

    /** Replaces the text, selection and composing range with the framework's state. */
    public void f(w7.u_2 state) {
        replace(0, length(), state.a);
        if (state.b >= 0 && state.c >= 0 && state.b <= length() && state.c <= length()) {
            Selection.setSelection(this, state.b, state.c);
        } else {
            Selection.removeSelection(this);
        }
        composingStart = state.d;
        composingEnd = state.e;
    }
}
