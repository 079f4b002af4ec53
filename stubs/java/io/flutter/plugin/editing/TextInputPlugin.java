// Stand-in for the Flutter engine's TextInputPlugin: the state its text-input handlers read and write.
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import merged.InputTarget;

public class TextInputPlugin {
    public final View mView;
    public final InputMethodManager mImm;
    public InputTarget inputTarget = new InputTarget(0, 9, InputTargetType.NO_TARGET);
    public TextInputChannel.Configuration configuration;
    public ListenableEditingState mEditable;
    public boolean mRestartInputPending;
    public Object lastInputConnection;
    public Rect lastClientRect;
    public TextInputChannel.TextEditState mLastKnownFrameworkTextEditingState;
    public boolean isInputConnectionLocked;
    /** The autofill configuration in force, and whether the view was reported exited. */
    public TextInputChannel.Configuration autofill;
    public boolean viewExited;

    public TextInputPlugin(View view, InputMethodManager imm) {
        this.mView = view;
        this.mImm = imm;
        this.mEditable = new ListenableEditingState(null, view);
    }

    /** Tells autofill that the current client's view was left. */
    public void notifyViewExited() {
        // Only sets a flag here; Flutter's plugin reports the exit to Android's AutofillManager.
        viewExited = autofill != null;
    }

    /** Takes the configuration's autofill data, if it has any. */
    public void updateAutofillConfigurationIfNeeded(TextInputChannel.Configuration config) {
        autofill = config.autofill == null ? null : config;
    }
}
