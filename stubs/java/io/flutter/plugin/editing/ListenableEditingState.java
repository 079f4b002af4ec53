// Stand-in for the Flutter engine's ListenableEditingState: the editable text, its selection and composing range.
package io.flutter.plugin.editing;

import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.View;

import io.flutter.embedding.engine.systemchannels.TextInputChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Flutter engine's class, which notifies its listeners after each batch edit, this stub
 * only stores listeners and never calls them.
 */
public class ListenableEditingState extends SpannableStringBuilder {
    public final View view;
    public final List<Object> listeners = new ArrayList<>();
    public int composingStart = -1;
    public int composingEnd = -1;

    public ListenableEditingState(TextInputChannel.TextEditState state, View view) {
        this.view = view;
        if (state != null) {
            setEditingState(state);
        }
    }

    public void addEditingStateListener(Object listener) {
        listeners.add(listener);
    }

    public void removeEditingStateListener(Object listener) {
        listeners.remove(listener);
    }

    /** Replaces the text, selection and composing range with the framework's state. */
    public void setEditingState(TextInputChannel.TextEditState state) {
        replace(0, length(), state.text);
        if (state.selectionStart >= 0 && state.selectionEnd >= 0 && state.selectionStart <= length() && state.selectionEnd <= length()) {
            Selection.setSelection(this, state.selectionStart, state.selectionEnd);
        } else {
            Selection.removeSelection(this);
        }
        composingStart = state.composingStart;
        composingEnd = state.composingEnd;
    }
}
