// Stand-in for a first-draw listener (R8 copy): on the view's first draw it posts the DispatchTask that marks it drawn.
package draw;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.task.DispatchTask;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final Object state;

    public FirstDrawListener(View view, DrawState state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void onDraw() {
        if (!((DrawState) state).done) {
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new DispatchTask(24, this, this));
        }
    }
}
