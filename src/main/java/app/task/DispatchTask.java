/*
 * A single Runnable carries an integer type and two object slots, target and arg, and run switches
 * on type to cast both slots and perform one of many unrelated jobs. These include delivering task
 * and future outcomes, reporting billing timeouts, dispatching push commands, binder and lifecycle
 * cleanup, guarded or serial execution, work scheduling and network timeouts, and any type without
 * its own case loads strategy files. The creator fixes the type and the slot contents through one
 * of three constructors, and the slots must hold exactly the types the chosen branch casts to, or
 * run throws ClassCastException. Type 27 is the only branch that writes a field of this object:
 * while draining a Pool it stores each fetched task in target, so a re-dispatched copy resumes
 * where it stopped. toString shows contents only for type 0.
 */
package app.task;

import app.bridge.FutureConverter;
import com.google.common.util.concurrent.Futures;
import app.bridge.StringUtils;

import app.util.DataMessageDispatcher;
import app.util.StatusParser;
import app.util.PushLog;

import app.plugin.ResultCallback;
import app.plugin.TaskListener;

import tasks.RuntimeExecutionException;
import tasks.TaskHolder;
import tasks.ListenerHolder;
import tasks.Task;
import tasks.FailureListener;
import tasks.ContinuationListener;
import tasks.CanceledListener;
import tasks.DefaultExecutors;

import relay.Callbacks;

import inject.DeferredHandler;
import inject.OptionalProvider;
import inject.ProviderState;

import futures.SettableFuture;

import completion.CompletionListener;

import app.coroutine.EmptyContext;

import billing.ServiceClient;
import billing.WidgetSettings;
import billing.ResultInfo;

import executor.DispatchRunnable;
import executor.ValueHolder;

import scheduling.Scheduler;

import tags.Tag;

import net.NetLog;

import connection.ConnectionState;

import guard.GuardedRunner;

import app.executor.DirectExecutor;

import inject.Provider;

import taskerrors.MlKitException;

import work.Logger;
import work.NotificationInfo;

import scheduler.WorkScheduler;

import workutil.ForegroundUpdateTask;

import app.wrapper.TaggedDelegate;

import app.client.ClientInfo;

import app.connection.ClientRecord;

import navigation.ItemView;
import navmenu.ItemGroup;

import engine.CallbackException;
import engine.EngineJob;
import engine.ResourceCallbackAndExecutor;

import fonts.TypefaceListener;

import workspec.WorkSpec;

import workutil.ForegroundUpdater;
import workutil.NotificationUpdate;
import workutil.SerialQueue;

import futures.ResultFuture;

import push.PushService;
import push.PushServiceHolder;
import pushmsg.CommandMessage;
import pushproc.MessageProcessor;
import pushcb.PushCallback;

import results.ConnectOutcome;
import client.ApiClient;
import api.ApiConnection;
import api.ApiKey;
import api.ApiManager;
import accounts.AccountAccessor;
import com.google.common.base.Preconditions;

import session.ConnectRequest;

import mtu.DetectorHolder;
import mtu.MtuDetector;
import network.NetworkStatusHelper;
import network.NetworkType;

import draw.DrawState;

import lifecycle.LifecycleWatcher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;
import androidx.work.ListenableWorker;

import com.google.android.gms.internal.play_billing.p1_2;
import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.gms.internal.play_billing.x_2;
import com.heytap.msp.push.service.DataMessageCallbackService;

import draw.FirstDrawListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import tracking.Tracker;

import errors.Diagnostics;

import dispatch.Pool;
import dispatch.PoolOps;

import request.SingleRequest;

import typeface.FontLoader;

import strategy.StrategyFiles;
import strategy.StrategyHolder;

import threads.MainThreadCheck;
import merged.SharedHolder;

/**
 * 按 type 分派执行不同逻辑的通用任务
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch run takes; any value without its own case, such as 28 or -1, falls to the
     * strategy-file loading default.
     */
    public final int type;
    /**
     * Not final because drainTasks replaces it with each task it fetches; elsewhere it is the
     * first object run casts.
     */
    public Object target;
    public final Object arg;

    /**
     * Stores the three values as given, with no checks; type never changes afterwards.
     */
    public DispatchTask(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }
    // skipSync 仅用于区分构造函数重载，不被使用
    public DispatchTask(Object arg, Object target, int type, boolean skipSync) {
        this.type = type;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Always builds a type 10 task, the timeout path that delivers through Callbacks; the Tag is
     * not stored.
     */
    public DispatchTask(ServiceClient client, TaskListener listener, Tag tag) {
        this.type = 10;
        this.target = client;
        this.arg = listener;
    }

    /**
     * Runs the task in target, then keeps pulling successors from the Pool in arg until nextTask
     * returns null.
     */
    private final void drainTasks() {
        try {
            int i = 0;
            Runnable task = (Runnable) target;
            while (true) {
                try {
                    task.run();
                } catch (Throwable th) {
                    // A failing task is reported through Diagnostics and the loop goes on, so one
                    // bad task does not stop the drain.
                    Diagnostics.handle(EmptyContext.INSTANCE, th);
                }
                task = ((Pool) arg).nextTask();
                if (task == null) {
                    return;
                }
                // Stored before the yield check so that a re-dispatched copy starts by running
                // this fetched task rather than repeating the one that just ran.
                target = task;
                i++;
                // 连续执行 16 个任务后，如需要则重新派发以让出线程
                if (i >= 16 && PoolOps.isDispatchNeeded(((Pool) arg).dispatcher, (Pool) arg)) {
                    PoolOps.dispatch(((Pool) arg).dispatcher, (Pool) arg, this);
                    return;
                }
            }
        } catch (Throwable th) {
            // Anything escaping the loop, such as a failure from nextTask or dispatch, lowers the
            // pool's RUNNING count under its lock before being rethrown; a normal return leaves
            // the count as it is.
            Pool pool = (Pool) arg;
            synchronized (pool.lock) {
                Pool.RUNNING.decrementAndGet(pool);
            }
            throw th;
        }
    }

    @Override
    public final void run() {
        // Read once here; every branch except 27 works on this snapshot, while drainTasks reads
        // and writes the field itself.
        Object obj = target;
        int i;
        switch (type){
            case 4: {
                ContinuationListener continuation = (ContinuationListener) arg;
                Task next;
                try {
                    // getResult throws RuntimeExecutionException for a failed source task; its
                    // cause is passed on when it is an Exception, otherwise the wrapper itself.
                    List list = (List) ((Task) obj).getResult();
                    next = new Task();
                    next.setResult(list);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        continuation.onFailure((Exception) e.getCause());
                        break;
                    }
                    continuation.onFailure(e);
                    break;
                } catch (CancellationException e) {
                    // A cancelled source task reports onCanceled and no follow-up task is created.
                    continuation.onCanceled();
                    break;
                } catch (Exception e) {
                    continuation.onFailure(e);
                    break;
                }
                // The new task already holds the list; the continuation is registered as success,
                // failure and canceled listener on the immediate executor, the last by queueing a
                // ListenerHolder directly, and flushListeners then processes the queue.
                DirectExecutor immediate = DefaultExecutors.IMMEDIATE;
                next.addSuccessListener(immediate, continuation);
                next.addFailureListener(immediate, continuation);
                ListenerHolder holder = new ListenerHolder((Executor) immediate, (CanceledListener) continuation);
                next.listenerQueue.add(holder);
                next.flushListeners();
                break;
            }
            case 8: {
                // Timeout logged on the client with code 13 and reported through handleError;
                // types 7, 10 and 11 follow the same pattern with codes 3, 4 and 9 and other
                // delivery methods.
                ServiceClient billingClient = (ServiceClient) obj;
                TaskListener billingResponseStatus = (TaskListener) arg;
                p1_2 reason = p1_2.EXECUTE_ASYNC_TIMEOUT;
                ResultInfo timeoutResult = WidgetSettings.TIMEOUT;
                billingClient.logFailure(13, timeoutResult, reason);
                billingResponseStatus.handleError(timeoutResult);
                break;
            }
            case 9: {
                // Here the client itself is told through notifyFailure, which receives the
                // listener, the timeout result, the reason and a null last argument.
                TaskListener billingClient = (TaskListener) arg;
                ((ServiceClient) obj).notifyFailure(billingClient, WidgetSettings.TIMEOUT, p1_2.EXECUTE_ASYNC_TIMEOUT, null);
                break;
            }
            case 2: {
                // Does no work inline: posts a DispatchRunnable that wraps this same object to the
                // Scheduler.
                Scheduler.post(new DispatchRunnable(1, this), 9);
                break;
            }
            case 15: {
                // The client's messenger binder is the key into the service's connection map; only
                // when a record was stored under it is that record removed and its death recipient
                // unlinked from the binder of its own callbacks messenger.
                IBinder binder = ((Messenger) ((ClientInfo) obj).messenger).getBinder();
                ClientRecord record = (ClientRecord) ((MediaBrowserServiceCompat) ((TaggedDelegate) arg).target).mConnections.remove(binder);
                if (record != null) {
                    ((Messenger) record.callbacks.messenger).getBinder().unlinkToDeath(record, 0);
                    break;
                }
                break;
            }
            case 22: {
                MessageProcessor processor = (MessageProcessor) arg;
                CommandMessage message = (CommandMessage) obj;
                PushService service = PushServiceHolder.INSTANCE;
                // Throws NullPointerException when processor is null, before any message checks.
                processor.getClass();
                // Each missing piece, whether message, service or callback, is logged and ends the
                // branch without calling anything.
                if (message == null) {
                    PushLog.log("message is null , please check param of parseCommandMessage(2)");
                    break;
                }
                if (service == null) {
                    PushLog.log("pushService is null , please check param of parseCommandMessage(2)");
                    break;
                }
                PushCallback pushCallback = service.callback;
                if (pushCallback == null) {
                    PushLog.log("pushService.getPushCallback() is null , please check param of parseCommandMessage(2)");
                    break;
                }
                // Unlisted command codes are ignored. Example: command 12289 with responseCode 0
                // and content "abc" stores "abc" as registerId and then calls onRegister; any
                // other responseCode calls onRegister and leaves registerId unchanged.
                switch (message.command) {
                    case 12287:
                        pushCallback.onError(message.responseCode, message.content, message.packageName, message.subPackageName);
                        break;
                    case 12289:
                        int responseCode = message.responseCode;
                        if (responseCode == 0) {
                            service.registerId = message.content;
                        }
                        pushCallback.onRegister(responseCode, message.content, message.packageName, message.subPackageName);
                        break;
                    case 12290:
                        i = message.responseCode;
                        pushCallback.onUnRegister(i, message.packageName, message.subPackageName);
                        break;
                    case 12298:
                        pushCallback.onSetPushTime(message.responseCode, message.content);
                        break;
                    case 12306:
                        // Status results are converted from the content string by StatusParser
                        // before delivery.
                        pushCallback.onGetPushStatus(message.responseCode, StatusParser.parse(message.content));
                        break;
                    case 12309:
                        pushCallback.onGetNotificationStatus(message.responseCode, StatusParser.parse(message.content));
                        break;
                    case 12318:
                        try {
                            Integer.parseInt(message.content);
                        } catch (Exception e) {}
                        break;
                    default:
                        break;
                }
                break;
            }
            // verifier.check runs before either lock is taken.
            case 16: {
                ((SingleRequest) obj).verifier.check();
                // Locks the request first and then the engine job; other code taking both locks
                // should use the same order.
                synchronized (((SingleRequest) obj).lock) {
                    synchronized (((EngineJob) arg)) {
                        // The failure callback fires only if this request is still registered with
                        // the direct executor; any throwable is wrapped in CallbackException.
                        if (((EngineJob) arg).callbacks.entries.contains(new ResourceCallbackAndExecutor(((SingleRequest) obj), DefaultExecutors.IMMEDIATE))) {
                            // getClass null-checks the job before its failure is passed to
                            // onLoadFailed with the fixed second argument 5; decrementPending
                            // below runs whether or not the callback was called, unless the
                            // callback throws.
                            EngineJob engineJob = (EngineJob) arg;
                            engineJob.getClass();
                            try {
                                ((SingleRequest) obj).onLoadFailed(engineJob.failure, 5);
                            } catch (Throwable th) {
                                throw new CallbackException(th);
                            }
                        }
                        ((EngineJob) arg).decrementPending();
                    }
                }
                break;
            }
            case 14: {
                GuardedRunner guardedRunner = (GuardedRunner) obj;
                // owner records the thread inside the runner: getAndSet claims it and returns the
                // previous holder, and a non-null previous value, including a nested call on this
                // thread, throws IllegalStateException without running arg.
                AtomicReference atomicReference = (AtomicReference) guardedRunner.owner;
                if (atomicReference.getAndSet(Thread.currentThread()) == null) {
                    Runnable runnable = (Runnable) arg;
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        // On failure the owner is cleared and release is called before rethrowing;
                        // an error from that cleanup is attached as suppressed, so the original
                        // throwable is the one that propagates.
                        try {
                            atomicReference.set(null);
                            guardedRunner.release();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    atomicReference.set(null);
                    guardedRunner.release();
                    return;
                } else {
                    throw new IllegalStateException();
                }
            }
            case 24: {
                // target is the draw listener to detach, while arg supplies the view and draw
                // state; after MainThreadCheck.checkThread, the tracker flag and done are set
                // before the listener is removed and the state's listener list emptied.
                FirstDrawListener drawListener = (FirstDrawListener) obj;
                Tracker tracker = Tracker.getInstance();
                tracker.getClass();
                MainThreadCheck.checkThread();
                tracker.drawn.set(true);
                ((DrawState) ((FirstDrawListener) arg).state).done = true;
                ((FirstDrawListener) arg).view.getViewTreeObserver().removeOnDrawListener(drawListener);
                ((DrawState) ((FirstDrawListener) arg).state).listeners.clear();
                break;
            }
            case 0: {
                // Guava's Futures.getDone never waits: an unfinished future makes it throw
                // IllegalStateException, which, like a cancellation, reaches onFailure as is,
                // while an ExecutionException is unwrapped to its cause.
                Future future = (Future) obj;
                Callback callback = (Callback) arg;
                Object value;
                try {
                    value = Futures.getDone(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    break;
                } catch (Throwable th) {
                    callback.onFailure(th);
                    break;
                }
                // Called outside the try, so an exception from onSuccess propagates instead of
                // being turned into onFailure.
                callback.onSuccess(value);
                break;
            }
            case 27: {
                drainTasks();
                break;
            }
            case 18: {
                SerialQueue queue = (SerialQueue) obj;
                // scheduleNext runs in finally, so the queue moves on even when the runnable
                // throws; the throwable still propagates afterwards.
                try {
                    ((Runnable) arg).run();
                } finally {
                    queue.scheduleNext();
                }
                break;
            }
            case 10: {
                // Timeout logged with code 4; the result is converted by FutureConverter and
                // delivered through Callbacks to the listener's stored ResultCallback, not to the
                // listener itself.
                ServiceClient billingClient = (ServiceClient) obj;
                TaskListener billingResponseStatus = (TaskListener) arg;
                billingClient.logFailure(4, WidgetSettings.TIMEOUT, p1_2.EXECUTE_ASYNC_TIMEOUT);
                ResultCallback pendingResultImpl = (ResultCallback) billingResponseStatus.callback;
                Callbacks.deliver(FutureConverter.convert(WidgetSettings.TIMEOUT), pendingResultImpl);
                break;
            }
            case 13: {
                Callable callable = (Callable) obj;
                Task task = ((TaskHolder) arg).task;
                Object result;
                // An MlKitException from the callable is set on the task unchanged; any other
                // Exception is wrapped in one with a generic message, and throwables that are not
                // Exceptions are not caught here. Only a normal return sets a result.
                try {
                    result = callable.call();
                } catch (MlKitException e) {
                    task.setException(e);
                    return;
                } catch (Exception e) {
                    task.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                task.setResult(result);
                break;
            }
            case 26: {
                PushService service = PushServiceHolder.INSTANCE;
                DataMessageCallbackService dataMessageCallbackService = (DataMessageCallbackService) arg;
                // attach happens before dispatch; both calls use the application context of the
                // callback service in arg, and target is the intent passed on.
                service.attach(dataMessageCallbackService.getApplicationContext());
                DataMessageDispatcher.dispatch(((DataMessageCallbackService) arg).getApplicationContext(), (Intent) obj, (DataMessageCallbackService) arg);
                break;
            }
            case 6: {
                // getDone does not wait; the value reaches the completer only if one is set, and
                // input is cleared in finally on every path, including success and any other
                // throwable, which then propagates.
                try {
                    Object value = Futures.getDone((Executable) obj);
                    CompletionListener completer = ((SettableFuture) arg).completer;
                    if (completer != null) {
                        completer.set(value);
                    }
                    return;
                } catch (CancellationException e) {
                    // 任务取消了，调用SettableFuture的cancel方法取消执行
                    ((SettableFuture) arg).cancel(false);
                } catch (ExecutionException e) {
                    // For a failed input only the cause reaches the completer.
                    Throwable cause = e.getCause();
                    CompletionListener completer = ((SettableFuture) arg).completer;
                    if (completer != null) {
                        completer.setException(cause);
                    }
                } finally {
                    ((SettableFuture) arg).input = null;
                }
                break;
            }
            case 7: {
                // Timeout logged with code 3 and delivered through handleResult.
                ServiceClient billingClient = (ServiceClient) obj;
                TaskListener billingResponseStatus = (TaskListener) arg;
                p1_2 reason = p1_2.EXECUTE_ASYNC_TIMEOUT;
                ResultInfo timeoutResult = WidgetSettings.TIMEOUT;
                billingClient.logFailure(3, timeoutResult, reason);
                billingResponseStatus.handleResult(timeoutResult);
                break;
            }
            case 5: {
                // 把参数转换成具体类型
                OptionalProvider optional = (OptionalProvider) obj;
                Provider provider = (Provider) arg;
                Object state = optional.provider;
                // provide may run only once: the first call swaps in the provider under the lock
                // and takes the pending handler, and any later call throws.
                if (state == ProviderState.EMPTY) {
                    DeferredHandler pendingHandler;
                    synchronized (optional) {
                        pendingHandler = optional.pending;
                        optional.pending = null;
                        optional.provider = provider;
                    }
                    // Throws NullPointerException if no handler was pending.
                    pendingHandler.getClass();
                    break;
                }
                throw new IllegalStateException("provide() can be called only once.");
            }
            case 21: {
                ConnectOutcome connectionResult = (ConnectOutcome) obj;
                ConnectionState state = (ConnectionState) arg;
                ApiClient client = (ApiClient) state.client;
                // Nothing happens when the manager no longer has a connection for this key.
                ApiConnection connection = (ApiConnection) ((ApiManager) state.manager).connections.get((ApiKey) state.apiKey);
                if (connection != null) {
                    // Status 0 marks the state ready. A client that needs an account connects only
                    // when an accessor exists, using the stored scopes; otherwise it connects with
                    // no account and its default scopes, and a SecurityException there is logged,
                    // disconnects the client and reports a new ConnectOutcome(10). Any other
                    // status goes to onFailed as received.
                    if (connectionResult.statusCode == 0) {
                        state.ready = true;
                        if (client.needsAccount()) {
                            if (state.ready) {
                                AccountAccessor accessor = (AccountAccessor) state.accountAccessor;
                                if (accessor != null) {
                                    client.connectService(accessor, (Set) state.scopes);
                                }
                            }
                        } else {
                            try {
                                client.connectService(null, client.defaultScopes());
                                break;
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.disconnect("Failed to get service from broker.");
                                connection.onFailed(new ConnectOutcome(10), null);
                                break;
                            }
                        }
                    } else {
                        connection.onFailed(connectionResult, null);
                    }
                }
                break;
            }
            case 19: {
                NotificationUpdate update = (NotificationUpdate) arg;
                ResultFuture future = update.future;
                try {
                    // A null ForegroundInfo is an error: the IllegalStateException thrown below is
                    // caught by the same handler and, like any failure of get or of the
                    // submission, is set on update.future.
                    NotificationInfo foregroundInfo = (NotificationInfo) ((ResultFuture) obj).get();
                    if (foregroundInfo != null) {
                        Logger.get().debug(NotificationUpdate.TAG, "Updating notification for " + update.spec.workerClassName);
                        ListenableWorker worker = update.worker;
                        // The worker is flagged as running in the foreground before the update
                        // task is submitted, and update.future is then chained to updateFuture
                        // through setFuture.
                        worker.mRunInForeground = true;
                        ForegroundUpdater updater = update.updater;
                        Context context = update.context;
                        UUID uuid = worker.mWorkerParams.mId;
                        updater.getClass();
                        ResultFuture updateFuture = new ResultFuture();
                        updater.taskRunner.submit(new ForegroundUpdateTask(updater, updateFuture, uuid, foregroundInfo, context, 2));
                        future.setFuture(updateFuture);
                        break;
                    } else {
                        throw new IllegalStateException("Worker was marked important (" + update.spec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                } catch (Throwable e) {
                    future.setException(e);
                    break;
                }
            }
            case 3: {
                Task task = (Task) obj;
                ListenerHolder holder = (ListenerHolder) arg;
                // The listener runs while holding holder.lock; checkNotNull throws
                // NullPointerException if the task has no exception, so this branch expects a
                // failed task.
                synchronized (holder.lock) {
                    FailureListener listener = (FailureListener) holder.listener;
                    Exception failure = task.getException();
                    Preconditions.checkNotNull(failure);
                    listener.onFailure(failure);
                }
                break;
            }
            case 25: {
                // Removes the watcher in arg from the Application in target.
                LifecycleWatcher lifecycleCallbacks = (LifecycleWatcher) arg;
                ((Application) obj).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                break;
            }
            case 23: {
                // NO and NONE skip detection; for any other type the status helper is updated
                // before detect runs, and any throwable from either is logged and swallowed.
                try {
                    NetworkType network = (NetworkType) obj;
                    if (network != NetworkType.NO && network != NetworkType.NONE) {
                        MtuDetector detector = (MtuDetector) ((DetectorHolder) arg).detector;
                        NetworkStatusHelper.update(network);
                        MtuDetector.detect(detector);
                    }
                } catch (Throwable t) {
                    NetLog.error("anet.MTUDetector", "MTU detecet fail.", null, t);
                }
                break;
            }
            case 1: {
                // arg is cast to Typeface only when a listener is set, so with no listener arg is
                // never touched.
                FontLoader loader = (FontLoader) obj;
                Object listener = loader.listener;
                if (listener != null) {
                    Typeface newTypeface = (Typeface) arg;
                    ((TypefaceListener) listener).onTypefaceLoaded(newTypeface);
                }
                break;
            }
            case 17: {
                // size is read once, so items appended during the loop are not visited; each view
                // stores the group's value as current and applies it to its own target.
                ArrayList items = (ArrayList) obj;
                int size = items.size();
                for (i = 0; i < size; i++) {
                    ItemView itemView = (ItemView) items.get(i);
                    Object value = itemView.current = ((ItemGroup) arg).value;
                    itemView.apply(itemView.target, value);
                }
                break;
            }
            case 20: {
                // A timeout arriving after connecting was cleared does nothing. Otherwise the
                // connection, if any, is told not to reconnect and closed, connecting is cleared,
                // the timeout future is cancelled with interruption and dropped, and connection is
                // nulled; target only supplies the log text.
                if (((ConnectRequest) arg).connecting) {
                    NetLog.error("awcn.SessionRequest", "Connecting timeout!!! reset status!", (String) obj);
                    if (((ConnectRequest) arg).connection != null) {
                        ((ConnectRequest) arg).connection.reconnect = false;
                        ((ConnectRequest) arg).connection.close();
                    }
                    ((ConnectRequest) arg).connecting = false;
                    if (((ConnectRequest) arg).timeoutFuture != null) {
                        ((ConnectRequest) arg).timeoutFuture.cancel(true);
                        ((ConnectRequest) arg).timeoutFuture = null;
                    }
                    ((ConnectRequest) arg).connection = null;
                    break;
                }
                break;
            }
            case 12: {
                // The single WorkSpec goes into a one-element array for the delegate's schedule,
                // after its id is logged.
                Logger logger = Logger.get();
                String tag = WorkScheduler.TAG;
                WorkSpec[] workSpecs = new WorkSpec[1];
                String id = ((WorkSpec) obj).id;
                workSpecs[0] = (WorkSpec) obj;
                logger.debug(tag, StringUtils.concat("Scheduling work ", id));
                ((WorkScheduler) arg).delegate.schedule(workSpecs);
                break;
            }
            case 11: {
                ServiceClient billingClient = (ServiceClient) obj;
                // Timeout logged with code 9 and delivered through handleResponse.
                TaskListener billingResponseStatus = (TaskListener) arg;
                billingClient.logFailure(9, WidgetSettings.TIMEOUT, p1_2.EXECUTE_ASYNC_TIMEOUT);
                q_2 billingDefault = s_2.b;
                billingResponseStatus.handleResponse(WidgetSettings.TIMEOUT, x_2.e);
                break;
            }
            default: {
                // 策略文件加载任务执行
                try {
                    NetLog.info("awcn.StrategyInfoHolder", "start loading strategy files", null);
                    long t = System.currentTimeMillis();
                    // At most two files load per run. Example: with files a.com, StrategyConfig, a
                    // directory, b.com and c.com and target "a.com", a.com is excluded,
                    // StrategyConfig and the directory are skipped, b.com and c.com load, and the
                    // loop stops at count 2.
                    File[] files = StrategyFiles.listFiles();
                    if (files != null) {
                        int count=0;
                        for (int index=0;index< files.length && count<2 ; index++) {
                            File file = files[index];
                            if (!file.isDirectory()) {
                                String host = file.getName();
                                // target is the host name to exclude; a null target matches no
                                // file, so nothing but the StrategyConfig files is skipped.
                                if(!host.equals((String)obj)&& !host.startsWith("StrategyConfig")) {
                                    ((StrategyHolder)arg).load(host, false);
                                    count++;
                                }
                            }
                        }
                        // Logged only when listFiles returned an array; any Exception anywhere in
                        // this branch ends it silently.
                        NetLog.info("awcn.StrategyInfoHolder", "end loading strategy files",
                                null, "total cost", (System.currentTimeMillis() - t));
                    }
                } catch (Exception e) {
                    // ignore
                }
                break;
            }
        }
    }

    @Override
    public String toString() {
        // For type 0, the callback in arg goes into a new ValueHolder linked after the helper's
        // current third entry, which then becomes third, so the helper's string shows it after the
        // class's simple name. Every other type uses Object.toString.
        switch (this.type){
            case 0: {
                String simpleName = DispatchTask.class.getSimpleName();
                Callback callback = (Callback) this.arg;
                SharedHolder helper = new SharedHolder(simpleName);
                ValueHolder holder = new ValueHolder(10, false);
                ((ValueHolder) helper.third).next = holder;
                helper.third = holder;
                holder.value = callback;
                return helper.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
