/*
 * A single Runnable type that carries an int kind and a payload object. run() switches on kind,
 * casts payload to the type that case expects, and does one short job with it. The jobs include
 * connecting or disconnecting an API client, finishing a worker's future, draining a sequential
 * executor, stepping a list auto-scroll, delivering a billing timeout, stopping an encoder, saving
 * a monitored cookie, rechecking the IP stack, rebuilding a toolbar menu, delegating constrained
 * work, and handing pending LiveData to setValue. A payload that does not match its kind fails
 * with ClassCastException only when run() is called.
 */
package executor;

import app.bridge.Logs;
import app.bridge.StringUtils;

import work.Result;

import common.BabyRecord;
import common.DetectResult;
import billing.WidgetSettings;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Messenger;
import android.os.SystemClock;
import merged.SharedHolder;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LiveData;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.play_billing.p1_2;

import androidx.appcompat.app.ToolbarActionBar;

import java.lang.ref.ReferenceQueue;
import java.net.HttpCookie;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArraySet;

import api.ConnectionFailedListenerHolder;

import widget.PopupListView;

import app.task.DispatchTask;
import app.task.Executable;
import com.bumptech.glide.RequestManager;
import androidx.appcompat.view.menu.MenuBuilder;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the case in run(). Any value without its own case falls to the default, which treats
     * payload as a PopupListView.
     */
    public final int kind;
    /**
     * Cast again in each case of run(), so its runtime type must match kind. This object stores
     * nothing else.
     */
    public final Object payload;

    /**
     * Stores kind and payload as given, with no checks. The other two constructors fix kind to 26
     * or 0.
     */
    public DispatchRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Drains the TreeMap in holder.value from its smallest key. Each entry is polled under the
     * map's own lock, so other threads can add entries between polls. The loop returns once the
     * map is empty.
     */
    private final void runDetectLoop() {
        common.ValueBox holder = ((detect.HorseRaceDetector) this.payload).holder;
        // Throws NullPointerException at once if the detector has no holder.
        holder.getClass();
        net.NetLog.debug("anet.HorseRaceDetector", "network detect thread start", null);
        while (true) {
            Map.Entry entry;
            synchronized ((TreeMap) holder.value) {
                entry = ((TreeMap) holder.value).pollFirstEntry();
            }
            if (entry == null) {
                return;
            }
            // every queued entry ends in an exception that is logged
            try {
                if (entry.getValue() == null) {
                    throw null;
                }
                throw new ClassCastException();
            } catch (Exception e) {
                net.NetLog.error("anet.HorseRaceDetector", "start hr task failed", null, e);
            }
        }
    }

    /**
     * Runs queued runnables one at a time on the calling thread until the queue is empty. On the
     * first pass, under the queue lock, it returns at once if another worker has already marked
     * the executor RUNNING. Otherwise it counts this run and marks the executor RUNNING. The empty
     * poll and the switch back to IDLE happen under the same lock, so a task enqueued after the
     * last poll sees IDLE and can start a new drain.
     */
    public void drainQueue() {
        // the first pass claims the worker before draining
        boolean claimWorker = true;
        boolean currentThreadInterrupted = false;
        try {
            while (true) {
                ArrayDeque queue = ((threading.SequentialExecutor) this.payload).queue;
                Runnable runnable;
                synchronized (queue) {
                    if (claimWorker) {
                        threading.SequentialExecutor executor = (threading.SequentialExecutor) this.payload;
                        threading.WorkerState state = executor.state;
                        threading.WorkerState running = threading.WorkerState.RUNNING;
                        if (state == running) {
                            return;
                        }
                        // Incremented once per claimed drain, not once per task.
                        executor.workerRunCount += 1L;
                        executor.state = running;
                        claimWorker = false;
                    }
                    runnable = (Runnable) ((threading.SequentialExecutor) this.payload).queue.poll();
                    if (runnable == null) {
                        ((threading.SequentialExecutor) this.payload).state = threading.WorkerState.IDLE;
                        return;
                    }
                }
                // Clears the interrupt status before each task so one task's interrupt does not
                // reach the next. The flags are OR-ed together and restored in finally.
                currentThreadInterrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    Logs.warn("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            // Restores the interrupt status that Thread.interrupted() cleared, so the caller still
            // sees it.
            if (currentThreadInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // Nothing follows the switch, so break and return both end run().
        switch (this.kind) {
            // Kind 23: payload is the api.ClientConnection itself, and connect() is called on it.
            case 23:
                ((api.ClientConnection) this.payload).connect();
                break;
            // Kind 24: payload is a ValueBox wrapping the connection. The disconnect reason is the
            // client's class name followed by the signed-out text.
            case 24: {
                client.ApiClient apiClient = ((api.ClientConnection) ((common.ValueBox) this.payload).value).client;
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            // Kind 25: passes a ConnectOutcome built with 4 to the holder's listener.
            case 25:
                ((ConnectionFailedListenerHolder) this.payload).listener.onConnectionFailed(new results.ConnectOutcome(4));
                return;
            case 0: {
                Object value = ((common.ValueBox) this.payload).value;
                break;
            }
            // Kind 2: onCanceled() runs while holding the holder's lock, so it cannot overlap
            // other code synchronized on that lock.
            case 2: {
                tasks.ListenerHolder cancelCallback = (tasks.ListenerHolder) this.payload;
                synchronized (cancelCallback.lock) {
                    ((tasks.CanceledListener) cancelCallback.listener).onCanceled();
                }
                return;
            }
            case 14: {
                Worker worker = (Worker) this.payload;
                try {
                    // The work result, or any Throwable thrown while producing it, finishes the
                    // future mFuture so waiters are always released.
                    Result workResult = worker.doWork();
                    worker.mFuture.set(workResult);
                } catch (Throwable th) {
                    worker.mFuture.setException(th);
                }
                return;
            }
            // Kind 13: the coroutine job is cancelled only if the future already holds a
            // futures.Cancellation value. Otherwise nothing happens.
            case 13: {
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.payload;
                if (coroutineWorker.future.value instanceof futures.Cancellation) {
                    coroutineWorker.job.cancel(null);
                }
                break;
            }
            // Kind 6: getAndSet(null) clears the pending slot atomically. Only the first call that
            // finds it non-null removes the CancellableRunnable from the Handler; later calls do
            // nothing.
            case 6: {
                SharedHolder handlerPair = (SharedHolder) this.payload;
                if (((threading.CancellableRunnable) handlerPair.third).pending.getAndSet(null) != null) {
                    ((Handler) handlerPair.first).removeCallbacks((threading.CancellableRunnable) handlerPair.third);
                    return;
                }
                break;
            }
            // Kind 7: drains the SequentialExecutor. If an Error escapes, the state is reset to
            // IDLE under the queue lock before the Error is rethrown. Without the reset, the
            // executor would stay RUNNING and every later drain would return without running
            // anything.
            case 7:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((threading.SequentialExecutor) this.payload).queue) {
                        ((threading.SequentialExecutor) this.payload).state = threading.WorkerState.IDLE;
                    }
                    throw e;
                }
            // Kind 4: one animation frame of auto-scroll. Nothing happens unless animating is set.
            // Each frame either ends the animation or scrolls the list and reposts this runnable.
            case 4: {
                scroll.AutoScroller autoScroller = (scroll.AutoScroller) this.payload;
                PopupListView targetView = autoScroller.targetView;
                scroll.ScrollAnimator scroller = autoScroller.scroller;
                if (autoScroller.animating) {
                    // needsReset restarts the ramp from now. A stopTime of -1 fails the stopTime >
                    // 0 test below, so until a stop time is set only shouldAnimate() can end the
                    // scroll.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.lastTime = startTime;
                        scroller.stopValue = 0.5f;
                    }
                    // Stops once the ramp-down after stopTime has fully elapsed, or when
                    // shouldAnimate() returns false. In either case the runnable is not reposted.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                    } else {
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // ACTION_CANCEL is sent once so the target view drops the touch
                            // gesture it was tracking before scrolling begins.
                            MotionEvent cancel = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        // A lastTime of 0 means the scroller was never started, so there is no
                        // base time for elapsed.
                        if (scroller.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float a = scroller.valueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - scroller.lastTime;
                        scroller.lastTime = currentAnimationTimeMillis;
                        // The factor 4a - 4a² peaks at 1 when a is 0.5. Example: elapsed 16 ms, a
                        // 0.5 and velocity 2 give 16 × 1.0 × 2 = 32. With a 0.25 the factor is
                        // 0.75, giving 24. The int cast truncates toward zero.
                        int deltaY = (int) (elapsed * (a * 4.0f + -4.0f * a * a) * scroller.velocity);
                        autoScroller.listView.scrollListBy(deltaY);
                        // Reposting this same object runs kind 4 again on the next animation
                        // frame, until the branch above clears animating.
                        targetView.postOnAnimation(this);
                    }
                }
                break;
            }
            case 3: {
                deferred.DeferredAction action = (deferred.DeferredAction) this.payload;
                action.perform();
                break;
            }
            case 10:
                jobs.JobRunner.run((jobdata.JobRequest) this.payload, 0);
                break;
            // Kind 15: a billing call timed out. The logger state is set to 0, the timeout result
            // is logged with reason EXECUTE_ASYNC_TIMEOUT, and the same result is then delivered
            // to the record.
            case 15: {
                BabyRecord babyRecord = (BabyRecord) this.payload;
                common.BillingLogger billingLogger = babyRecord.logger;
                billingLogger.setState(0);
                p1_2 reason = p1_2.EXECUTE_ASYNC_TIMEOUT;
                billing.ResultInfo timeoutResult = WidgetSettings.TIMEOUT;
                billingLogger.log(timeoutResult, reason);
                babyRecord.deliver(timeoutResult);
                return;
            }
            // Kind 11: a null codec means there is no codec to signal, so this case does nothing.
            case 11: {
                MediaCodec mediaCodec = ((encoder.Encoder) this.payload).codecState.codec;
                if (mediaCodec != null) {
                    mediaCodec.signalEndOfInputStream();
                }
                break;
            }
            case 12:
                try {
                    ((encoder.EncoderTask) this.payload).stop();
                } catch (Exception e) {
                    // failures while stopping are ignored
                }
                return;
            // Kind 27: reaches the cache through the entry's owner and clears it.
            case 27: {
                caches.CacheOwner cacheOwner = (caches.CacheOwner) ((detect.CacheEntry) this.payload).owner;
                ((detect.DetectCache) cacheOwner.cache).clear();
                return;
            }
            // Kind 5: payload is a raw cookie header string. If a monitored cookie is registered,
            // the header is parsed. The first cookie whose name matches the target's name updates
            // the target's value, domain and header, and persist() then saves it. Later cookies in
            // the header are not examined.
            case 5: {
                String header = (String) this.payload;
                if (cookies.CookieMonitor.target != null) {
                    try {
                        Iterator<HttpCookie> it = HttpCookie.parse(header).iterator();
                        while (it.hasNext()) {
                            HttpCookie httpCookie = it.next();
                            if (httpCookie.getName().equals(cookies.CookieMonitor.target.name)) {
                                cookies.CookieMonitor.target.value = httpCookie.toString();
                                cookies.CookieMonitor.target.domain = httpCookie.getDomain();
                                cookies.MonitoredCookie monitoredCookie = cookies.CookieMonitor.target;
                                monitoredCookie.header = header;
                                monitoredCookie.persist();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors and persist failures are logged, not rethrown.
                        net.NetLog.error("anet.CookieManager", "cookieMonitorSave error.", null, e);
                    }
                }
                return;
            }
            case 8:
                ((Executable) this.payload).cancel(true);
                return;
            // Kind 9: drops both references held by the pair, so neither object stays reachable
            // through it.
            case 9: {
                support.ClearablePair pair = (support.ClearablePair) this.payload;
                pair.second = null;
                pair.first = null;
                return;
            }
            // Kind 22: sends the Intent to every registered ConnectionListener. A
            // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed during
            // notification do not disturb the loop. One listener's exception is logged without
            // skipping the rest.
            case 22:
                for (connectivity.ConnectionListener listener : (CopyOnWriteArraySet<connectivity.ConnectionListener>) connectivity.ConnectionListeners.listeners) {
                    try {
                        listener.onConnectionChanged((Intent) this.payload);
                    } catch (Exception e) {
                        net.NetLog.error("awcn.AccsSessionManager", "notifyListener exception.", null, e);
                    }
                }
                return;
            case 19: {
                cleanup.ReferenceCleaner cleaner = (cleanup.ReferenceCleaner) this.payload;
                // Blocks on the reference queue until the thread is interrupted; the flag is set
                // again and the loop ends.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, and each reference is
                            // then passed to cleanUp.
                            cleaner.cleanUp((tracking.TrackedReference) ((ReferenceQueue) cleaner.queue).remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            // Kind 1: rechecks the IP stack only if the network key stored in the task still
            // equals the current key. Results for a network that has since changed are discarded.
            case 1:
                try {
                    String networkKey = net.IpStackUtil.networkKey(netenv.NetworkState.current);
                    if (!((String) ((DispatchTask) this.payload).target).equals(networkKey)) {
                        return;
                    }
                    net.NetLog.debug("awcn.Inet64Util", "startIpStackDetect double check", null);
                    int ipStack = net.IpStackUtil.detectIpStack();
                    // The cache and the stored status are written only when the detected stack
                    // differs from the stored one.
                    if (((netinfo.NetworkStatus) ((DispatchTask) this.payload).arg).ipStack != ipStack) {
                        net.IpStackUtil.stackCache.put((String) ((DispatchTask) this.payload).target, Integer.valueOf(ipStack));
                        ((netinfo.NetworkStatus) ((DispatchTask) this.payload).arg).ipStack = ipStack;
                    }
                    // A DetectResult is stored only for stack values 2 and 3. A null result leaves
                    // the cache unchanged.
                    if (ipStack == 2 || ipStack == 3) {
                        DetectResult detected = net.IpStackUtil.detectResult();
                        if (detected != null) {
                            net.IpStackUtil.resultCache.put((String) ((DispatchTask) this.payload).target, detected);
                        }
                    }
                    // Listeners are notified after every completed check on the current network,
                    // whether or not the stack changed.
                    connectivity.NetworkChange.notifyChanged();
                } catch (Exception e) {
                    // detection failures are ignored
                }
                return;
            // Kind 20: rebuilds the toolbar's options menu with updates suspended. Updates are
            // resumed on both the normal path and the throwing path, so an exception in the
            // callback never leaves the menu suspended.
            case 20: {
                ToolbarActionBar actionBar = (ToolbarActionBar) this.payload;
                Window.Callback callback = actionBar.mWindowCallback;
                Menu menu = actionBar.getMenu();
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If the callback declines to create or to prepare the panel, the menu is left
                    // empty rather than partly filled.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                    if (menuBuilder != null) {
                        menuBuilder.resumeUpdates();
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    if (menuBuilder != null) {
                        menuBuilder.resumeUpdates();
                    }
                    throw th;
                }
            }
            // Kind 21: runs a ConstraintTrackingWorker. A missing delegate name, an uncreatable
            // delegate or a missing WorkSpec ends in Failure, and unmet constraints end in Retry.
            // Otherwise the delegate's startWork() future is watched by a TaskRunnable on the
            // background executor.
            case 21: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.payload;
                Object value = constraintTrackingWorker.mWorkerParams.mInputData.values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // A non-String value is treated like an absent or empty name.
                String className = value instanceof String ? (String) value : null;
                if (TextUtils.isEmpty(className)) {
                    work.Logger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.mFuture.set(new work.Failure());
                    return;
                }
                work.WorkerFactory workerFactory = constraintTrackingWorker.mWorkerParams.mWorkerFactory;
                Context context = constraintTrackingWorker.mAppContext;
                WorkerParameters workerParameters = constraintTrackingWorker.mWorkerParameters;
                // Throws NullPointerException at once if no factory is set.
                workerFactory.getClass();
                constraintTrackingWorker.mDelegate = work.WorkerFactory.create(context, className, workerParameters);
                if (constraintTrackingWorker.mDelegate == null) {
                    work.Logger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.mFuture.set(new work.Failure());
                    return;
                }
                workspec.WorkSpec workSpec = workimpl.WorkRuntime.getInstance(constraintTrackingWorker.mAppContext).database.workSpecDao().getWorkSpec(constraintTrackingWorker.mWorkerParams.mId.toString());
                if (workSpec == null) {
                    constraintTrackingWorker.mFuture.set(new work.Failure());
                    return;
                }
                constraints.ConstraintsTracker tracker = new constraints.ConstraintsTracker(constraintTrackingWorker.mAppContext, workimpl.WorkRuntime.getInstance(constraintTrackingWorker.mAppContext).taskExecutor, constraintTrackingWorker);
                // The tracker is given only this one WorkSpec, so allConstraintsMet checks only
                // this work's id.
                tracker.replace((Collection) Collections.singletonList(workSpec));
                if (!tracker.allConstraintsMet(constraintTrackingWorker.mWorkerParams.mId.toString())) {
                    work.Logger.get().debug(ConstraintTrackingWorker.TAG, StringUtils.concat("Constraints not met for delegate ", className, ". Requesting retry."));
                    constraintTrackingWorker.mFuture.set(new work.Retry());
                    return;
                }
                work.Logger.get().debug(ConstraintTrackingWorker.TAG, StringUtils.concat("Constraints met for delegate ", className));
                try {
                    futures.ResultFuture future = constraintTrackingWorker.mDelegate.startWork();
                    future.addListener(new support.TaskRunnable(constraintTrackingWorker, future, 19, false), constraintTrackingWorker.mWorkerParams.mBackgroundExecutor);
                    return;
                } catch (Throwable th) {
                    Throwable[] errors = {th};
                    work.Logger.get().debug(ConstraintTrackingWorker.TAG, StringUtils.concat("Delegated worker ", className, " threw exception in startWork."), errors);
                    synchronized (constraintTrackingWorker.mLock) {
                        // mAreConstraintsUnmet is read under lock mLock; if it is set when the delegate throws, the work
                        // is retried instead of failed.
                        if (constraintTrackingWorker.mAreConstraintsUnmet) {
                            work.Logger.get().debug(ConstraintTrackingWorker.TAG, "Constraints were unmet, Retrying.");
                            constraintTrackingWorker.mFuture.set(new work.Retry());
                            return;
                        }
                        constraintTrackingWorker.mFuture.set(new work.Failure());
                        return;
                    }
                }
            }
            // Kind 17: removes the client's entry from the service's connection map, keyed by the
            // messenger's binder.
            case 17: {
                app.connection.ClientRecord connection = (app.connection.ClientRecord) this.payload;
                connection.service.mConnections.remove(((Messenger) connection.callbacks.messenger).getBinder());
                return;
            }
            case 16: {
                LiveData source = (LiveData) this.payload;
                Object pending;
                // The pending value is taken and replaced by the sentinel NOT_SET under lock mDataLock, so each
                // value is handed to setValue(...) once.
                synchronized (source.mDataLock) {
                    pending = source.mPendingData;
                    source.mPendingData = LiveData.NOT_SET;
                }
                source.setValue(pending);
                return;
            }
            // Kind 18: registers the RequestManager as a listener on its own lifecycle.
            case 18: {
                RequestManager requestOwner = (RequestManager) this.payload;
                requestOwner.lifecycle.addListener(requestOwner);
                return;
            }
            case 26:
                throw null;
            // Kind 28: runs the detector loop on the calling thread until its map is empty.
            case 28:
                runDetectLoop();
                return;
            // Any kind without its own case lands here and needs a PopupListView payload. The
            // pending task reference is cleared before drawableStateChanged() refreshes the view.
            default: {
                PopupListView listView = (PopupListView) this.payload;
                listView.pendingTask = null;
                listView.drawableStateChanged();
                return;
            }
        }
    }

    /**
     * Creates a kind 26 runnable with detectResult as its payload.
     */
    public DispatchRunnable(api.ConnectionManager manager, DetectResult detectResult) {
        this.kind = 26;
        this.payload = detectResult;
    }

    /**
     * Creates a kind 0 runnable with holder as its payload.
     */
    public DispatchRunnable(common.ValueBox holder, int variant) {
        this.kind = 0;
        this.payload = holder;
    }
}
