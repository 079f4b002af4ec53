/*
 * Runs one small deferred action on four untyped fields: kind picks the action, and target, arg
 * and payload are cast to that action's types. Kind 0 reports a code and headers to a
 * ResultCallback, kind 1 feeds one future's outcome into a FutureAggregator, kind 2 hands an
 * intent to a callback, kind 3 posts a notification, and kind 4 fans a session event out to
 * listeners. Any other kind sets a typeface on a TextView. The two generic constructors differ
 * only in argument order, so callers must match their target and payload to the intended kind.
 */
package app.dispatch;

import app.bridge.Checks;

import app.wrapper.ResponseHeader;
import app.wrapper.ResultCallback;

import app.task.Executable;

import app.futures.FutureAggregator;
import com.google.common.util.concurrent.Futures;

import app.intents.IntentCallback;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import app.session.SessionHandle;
import app.session.SessionListener;

import app.response.ResponsePayload;

import net.NetLog;

// Runs one of several small tasks, chosen by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;
    public final Object payload;

    public DispatchRunnable(Object payload, int arg, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.arg = arg;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    ResultCallback resultCallback = (ResultCallback) this.target;
                    int code = this.arg;
                    Map headers = (Map) this.payload;
                    ResponseHeader header = new ResponseHeader();
                    header.headers = headers;
                    header.code = code;
                    // A RemoteException from the callback is swallowed, so the result is simply
                    // not delivered.
                    resultCallback.onResult(code, header);
                    return;
                } catch (RemoteException e) {
                    return;
                }
            case 1:
                // Stores one finished future's value; the last one to finish publishes the whole list.
                FutureAggregator futureAggregator = (FutureAggregator) this.payload;
                int index = this.arg;
                Future future = (Executable) this.target;
                boolean allMustSucceed = futureAggregator.allMustSucceed;
                AtomicInteger remaining = futureAggregator.remaining;
                ArrayList values = futureAggregator.values;
                // An aggregate that is already done or whose values were cleared is only allowed
                // when allMustSucceed holds. This return happens before the try, so remaining is
                // not decremented.
                if (futureAggregator.isDone() || values == null) {
                    Checks.checkState("Future was done before all dependencies completed", allMustSucceed);
                    return;
                }
                try {
                    Checks.checkState("Tried to set value from future which is not done", future.isDone());
                    // Writes into an existing slot, so values must already hold at least index + 1
                    // entries. getDone raises the future's cancellation or failure as the
                    // exceptions caught below.
                    values.set(index, Futures.getDone(future));
                } catch (CancellationException e) {
                    // Without allMustSucceed, a cancelled or failed input just leaves its slot as
                    // it was. With it, cancellation cancels the aggregate and failures report
                    // their cause.
                    if (allMustSucceed) {
                        futureAggregator.cancel(false);
                    }
                } catch (ExecutionException e) {
                    if (allMustSucceed) {
                        futureAggregator.callback.onFailure(e.getCause());
                    }
                } catch (RuntimeException e) {
                    if (allMustSucceed) {
                        futureAggregator.callback.onFailure(e);
                    }
                } catch (Error e) {
                    // Errors are reported whatever allMustSucceed is.
                    futureAggregator.callback.onFailure(e);
                } finally {
                    // Runs for every outcome, so each input that reaches the try counts down
                    // exactly once. Example: with remaining at 3, the third completion brings it
                    // to 0 and publishes a copy of values, so later changes to the list do not
                    // reach the callback.
                    int left = remaining.decrementAndGet();
                    Checks.checkState("Less than 0 remaining futures", left >= 0);
                    if (left == 0) {
                        ArrayList currentValues = futureAggregator.values;
                        if (currentValues != null) {
                            futureAggregator.callback.onSuccess(new ArrayList(currentValues));
                        } else {
                            // With values already cleared, the aggregate must have completed some
                            // other way.
                            Checks.checkState(null, futureAggregator.isDone());
                        }
                    }
                }
                return;
            case 2:
                IntentCallback intentCallback = (IntentCallback) this.target;
                Intent intent = (Intent) this.payload;
                intentCallback.handle(this.arg, intent);
                return;
            case 3:
                NotificationManager notificationManager = ((SystemForegroundService) this.payload).mNotificationManager;
                Notification notification = (Notification) this.target;
                notificationManager.notify(this.arg, notification);
                return;
            case 4:
                SessionHandle sessionHandle = (SessionHandle) this.payload;
                String seq = sessionHandle.seq;
                try {
                    LinkedHashMap listeners = sessionHandle.listeners;
                    if (listeners != null) {
                        for (SessionListener sessionListener : (Set<SessionListener>) listeners.keySet()) {
                            if (sessionListener != null) {
                                // The map value is a bit mask of the events the listener wants.
                                // Example: mask 6 with event 2 notifies it, but event 8 does not.
                                // A null mask throws on unboxing; the outer catch logs that and
                                // stops the loop.
                                int mask = (Integer) sessionHandle.listeners.get(sessionListener);
                                int event = this.arg;
                                if ((mask & event) != 0) {
                                    try {
                                        sessionListener.onEvent(sessionHandle, event, (ResponsePayload) this.target);
                                    } catch (Exception e) {
                                        // Per-listener failures are logged with the session seq,
                                        // and the loop continues to the remaining listeners.
                                        NetLog.error("awcn.Session", e.toString(), seq);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    NetLog.error("awcn.Session", "handleCallbacks", seq, e);
                }
                return;
            default:
                ((TextView) this.target).setTypeface((Typeface) this.payload, this.arg);
                return;
        }
    }

    /**
     * Fixed to kind 0, so headers must be a Map and the callback a ResultCallback.
     */
    public DispatchRunnable(ResultCallback resultCallback, int code, Map headers) {
        this.kind = 0;
        this.target = resultCallback;
        this.arg = code;
        this.payload = headers;
    }

    public DispatchRunnable(Object target, Object payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }
}
