// Stand-in for an R8-renamed first-draw listener: on the view's first draw it posts the DispatchTask that marks it drawn.
package io.flutter.plugin.platform;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.task.DispatchTask;
import draw.DrawState;

public final class B_2 implements ViewTreeObserver.OnDrawListener {
    public final View b;
    public final Object c;

    public B_2(View view, DrawState state) {
        this.b = view;
        this.c = state;
    }

    @Override
    public void onDraw() {
        if (!((DrawState) c).done) {
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new DispatchTask(24, this, this));
        }
    }
}
