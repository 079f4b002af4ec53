/*
 * Tests DispatchTask, a runnable whose integer type chooses what run does with its target and
 * argument. The types covered range from future callbacks and task continuations to billing
 * timeouts, WorkManager helpers, a coroutine pool, media clients, push commands, network sessions
 * and first-draw tracking. Most tests build a target and an argument, run one type, and then
 * inspect the state left behind, with outputs collected in got. Exec is a settable Guava future
 * exposed as Executable, and the dispatch package's tests reuse it.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;

import androidx.media.MediaBrowserServiceCompat;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import api.*;
import app.client.ClientInfo;
import app.connection.ClientRecord;
import app.plugin.TaskListener;
import app.wrapper.TaggedDelegate;
import billing.ServiceClient;
import billing.WidgetSettings;
import client.ApiClient;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import com.heytap.msp.push.service.DataMessageCallbackService;
import connection.ConnectionState;
import dispatch.Pool;
import draw.DrawState;
import engine.EngineJob;
import futures.ResultFuture;
import guard.GuardedRunner;
import inject.DeferredHandler;
import inject.OptionalProvider;
import draw.FirstDrawListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import kotlinx.coroutines.ExecutorsKt;
import lifecycle.LifecycleWatcher;
import mtu.DetectorHolder;
import mtu.MtuDetector;
import navigation.ItemView;
import navmenu.ItemGroup;
import network.NetworkStatusHelper;
import network.NetworkType;
import push.PushServiceHolder;
import pushmsg.CommandMessage;
import request.SingleRequest;
import results.ConnectOutcome;
import scheduler.WorkScheduler;
import session.ConnectRequest;
import strategy.StrategyFiles;
import strategy.StrategyHolder;
import taskerrors.MlKitException;
import tasks.*;
import work.NotificationInfo;
import workspec.WorkSpec;
import workutil.ForegroundUpdater;
import workutil.NotificationUpdate;
import workutil.SerialQueue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Gives the strategy test its own directory, which is deleted after the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit makes a new test instance for each test, so entries in got never carry over between
     * tests.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Builds a DispatchTask and runs it on the test thread, so all of its effects are visible as
     * soon as it returns.
     */
    private static void run(int type, Object target, Object arg) {
        new DispatchTask(type, target, arg).run();
    }

    /** A Guava future that takes listeners as Executable does. */
    public static class Exec extends AbstractFuture implements Executable {
        /**
         * Uses Guava's addListener, so the runnable runs once the future completes, or right away
         * if it already has.
         */
        public void execute(Runnable r, Executor e) { addListener(r, e); }
        /**
         * put and fail expose the protected set and setException, and return false if the future
         * was already complete.
         */
        public boolean put(Object v) { return set(v); }
        public boolean fail(Throwable t) { return setException(t); }
    }

    /**
     * Records a value as "ok" plus the value, and a failure as the Throwable itself.
     */
    private final Callback callback = new Callback() {
        public void onSuccess(Object v) { got.add("ok " + v); }
        public void onFailure(Throwable t) { got.add(t); }
    };

    /**
     * Same recording as above, plus a string for cancellation.
     */
    private final ContinuationListener continuation = new ContinuationListener() {
        public void onSuccess(Object v) { got.add("ok " + v); }
        public void onFailure(Exception e) { got.add(e); }
        public void onCanceled() { got.add("canceled"); }
    };

    @Test
    public void futureCallbackGetsValueOrCause() {
        SettableFuture<Object> ok = SettableFuture.create(), bad = SettableFuture.create();
        ok.set(7);
        IOException cause = new IOException("down");
        bad.setException(cause);
        // Type 0 reads the future and calls the callback: a value goes to onSuccess and the
        // failure's cause to onFailure.
        run(0, ok, callback);
        run(0, bad, callback);
        // A future that is not done gives onFailure an IllegalStateException instead of blocking.
        run(0, SettableFuture.create(), callback);
        assertEquals("ok 7", got.get(0));
        assertSame(cause, got.get(1));
        assertTrue(got.get(2) instanceof IllegalStateException);
        // toString shows only the callback inside DispatchTask{...}.
        assertEquals("DispatchTask{" + callback + "}", new DispatchTask(0, ok, callback).toString());
    }

    @Test
    public void tasksListenersAndContinuation() {
        Task failed = new Task();
        // IMMEDIATE runs the failure listener on the thread that sets the exception, so boom is
        // already first in got.
        failed.addFailureListener(DefaultExecutors.IMMEDIATE, got::add);
        Exception boom = new IllegalStateException("boom");
        failed.setException(boom);
        Task src = new Task();
        src.setResult(List.of(1, 2));
        // Type 4 passes a task's result, exception or cancellation to the matching continuation
        // method.
        run(4, src, continuation);
        run(4, failed, continuation);
        Task canceled = new Task();
        canceled.cancel();
        run(4, canceled, continuation);
        assertEquals(List.of(boom, "ok [1, 2]", boom, "canceled"), got);
        TaskHolder holder = new TaskHolder();
        // Type 13 runs the Callable and sets its value on the holder's task. A checked exception
        // is wrapped in MlKitException with a fixed internal-error message.
        run(13, (Callable) () -> 5, holder);
        assertEquals(5, holder.task.getResult());
        TaskHolder wrapped = new TaskHolder();
        run(13, (Callable) () -> { throw new IOException("io"); }, wrapped);
        assertTrue(wrapped.task.getException() instanceof MlKitException);
        assertEquals("Internal error has occurred when executing ML Kit tasks", wrapped.task.getException().getMessage());
    }

    @Test
    public void optionalProviderRefusesSecondSet() {
        OptionalProvider optional = new OptionalProvider(new DeferredHandler());
        inject.Provider first = new inject.Provider() {};
        // Type 5 sets the provider and clears pending, and a second provider is refused with
        // IllegalStateException.
        run(5, optional, first);
        assertSame(first, optional.provider);
        assertNull(optional.pending);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> run(5, optional, new inject.Provider() {}));
        assertEquals("provide() can be called only once.", e.getMessage());
    }

    @Test
    public void propagatesInputIntoSettableFuture() throws Exception {
        Exec in = new Exec(), bad = new Exec(), gone = new Exec();
        // Each output future is built before its input completes, then mirrors it: value, failure
        // cause or cancellation.
        futures.SettableFuture out = new futures.SettableFuture(in), outBad = new futures.SettableFuture(bad), outGone = new futures.SettableFuture(gone);
        in.put("x");
        bad.fail(new IOException("io"));
        gone.cancel(false);
        assertEquals("x", out.get());
        // Once the value has been passed on, the output drops its reference to the input.
        assertNull(out.input);
        assertTrue(assertThrows(ExecutionException.class, outBad::get).getCause() instanceof IOException);
        assertTrue(outGone.isCancelled());
    }

    @Test
    public void billingTimeoutsAnswerUnpaid() {
        ServiceClient client = new ServiceClient();
        List<Object> replies = new ArrayList<>();
        TaskListener[] listeners = new TaskListener[5];
        // Types 7 to 11 each get a new listener, except 10, which uses the constructor that takes
        // a Tag, with listener index 3.
        for (int type = 7; type <= 11; type++) {
            listeners[type - 7] = new TaskListener(replies::add);
            (type == 10 ? new DispatchTask(client, listeners[3], new tags.Tag()) : new DispatchTask(type, client, listeners[type - 7])).run();
        }
        // Indexes 0, 1, 2 and 4 end with the TIMEOUT result, and index 4 also gets an empty item
        // list.
        for (int i : new int[] {0, 1, 2, 4}) assertSame(WidgetSettings.TIMEOUT, listeners[i].result);
        assertEquals(Collections.emptyList(), listeners[4].items);
        assertEquals(List.of(Map.of("responseCode", -3, "debugMessage", "Timeout communicating with service.")), replies);
        // replies holds a single map with response code -3 and the timeout message.
        // client.failures gets five timeout entries, each ending in -3, and one of them has no
        // leading number.
        assertEquals(List.of("3 EXECUTE_ASYNC_TIMEOUT -3", "13 EXECUTE_ASYNC_TIMEOUT -3", "EXECUTE_ASYNC_TIMEOUT -3",
                "4 EXECUTE_ASYNC_TIMEOUT -3", "9 EXECUTE_ASYNC_TIMEOUT -3"), client.failures);
    }

    @Test
    public void guardedRunnerRefusesReentry() {
        GuardedRunner guard = new GuardedRunner();
        // Type 14 runs the Runnable under the guard and releases the guard afterwards, counting
        // each release in released.
        run(14, guard, (Runnable) () -> got.add("ran"));
        assertEquals(1, guard.released.get());
        // A nested run on the same guard from inside the outer run throws IllegalStateException,
        // so the inner Runnable never adds to got.
        run(14, guard, (Runnable) () -> assertThrows(IllegalStateException.class, () -> run(14, guard, (Runnable) () -> got.add("inner"))));
        // An exception from the Runnable propagates, yet the guard is still released: owner is
        // null and released reaches 3.
        assertThrows(ArithmeticException.class, () -> run(14, guard, (Runnable) () -> { throw new ArithmeticException(); }));
        assertNull(guard.owner.get());
        assertEquals(3, guard.released.get());
        assertEquals(List.of("ran"), got);
    }

    @Test
    public void workManagerRunnables() throws Exception {
        WorkSpec spec = new WorkSpec("w1", "app.SyncWorker");
        WorkScheduler scheduler = new WorkScheduler(specs -> got.add(specs[0]));
        // The scheduler posts the spec after 50 ms, and idling the main looper for 60 ms gets past
        // that point.
        scheduler.schedule(spec, 50);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
        assertEquals(List.of(spec), got);

        List<Runnable> backing = new ArrayList<>();
        // backing only collects the runnables SerialQueue hands over, so the test runs each one by
        // hand.
        SerialQueue queue = new SerialQueue(backing::add);
        queue.execute(() -> { throw new IllegalStateException(); });
        queue.execute(() -> got.add("second"));
        // The first task's exception propagates out of its runnable, and the second task still
        // runs after it.
        assertThrows(IllegalStateException.class, () -> backing.get(0).run());
        backing.get(1).run();
        assertEquals("second", got.get(1));

        // Using Runnable::run as the task executor keeps worker work on the test thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new androidx.work.Data(), Runnable::run, new work.WorkerFactory());
        ListenableWorker worker = new ListenableWorker(RuntimeEnvironment.getApplication(), params) {
            public ResultFuture startWork() { return null; }
        };
        ForegroundUpdater updater = new ForegroundUpdater(MoreExecutors.newDirectExecutorService());
        NotificationUpdate update = new NotificationUpdate(RuntimeEnvironment.getApplication(), spec, worker, updater);
        ResultFuture info = new ResultFuture();
        NotificationInfo notice = new NotificationInfo(3, new Notification());
        info.set(notice);
        // Type 19 takes the ForegroundInfo from the finished future, marks the worker to run in
        // the foreground, stores the notification under the worker's id and completes
        // update.future with null.
        run(19, info, update);
        assertTrue(worker.mRunInForeground);
        assertSame(notice, updater.foreground.get(params.mId));
        assertNull(update.future.get());
        NotificationUpdate missing = new NotificationUpdate(RuntimeEnvironment.getApplication(), spec, worker, updater);
        ResultFuture none = new ResultFuture();
        none.set(null);
        // A null ForegroundInfo fails update.future with a message naming the worker class.
        run(19, none, missing);
        assertEquals("Worker was marked important (app.SyncWorker) but did not provide ForegroundInfo",
                assertThrows(ExecutionException.class, missing.future::get).getCause().getMessage());
    }

    @Test
    public void coroutineWorkerRunsItsTasks() {
        List<Runnable> posted = new ArrayList<>();
        // The pool's executor only collects runnables into posted, so each posted batch runs only
        // when the test calls it.
        Pool pool = new Pool(ExecutorsKt.from(posted::add), 1);
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        // A failing task is routed to the thread's uncaught exception handler. The handler is
        // swapped for one that records the exception, and the old one is restored in finally.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> got.add(e));
        try {
            RuntimeException failure = new RuntimeException("task failed");
            pool.dispatch(() -> { throw failure; });
            for (int i = 1; i < 20; i++) pool.dispatch(() -> got.add("task"));
            // The first posted runnable handles the failure plus 15 tasks, giving 16 entries in
            // got, and posts a second runnable for the rest. That second runnable brings got to 1
            // + 19 = 20.
            posted.get(0).run();
            assertSame(failure, got.get(0));
            assertEquals(16, got.size());
            assertEquals(2, posted.size());
            posted.get(1).run();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        assertEquals(20, got.size());
        // running is back to 0 once all queued work has run.
        assertEquals(0, pool.running);
    }

    @Test
    public void mediaGlideAndNavigation() {
        MediaBrowserServiceCompat service = new MediaBrowserServiceCompat();
        ClientInfo client = new ClientInfo(new Messenger(new Handler(Looper.getMainLooper())));
        service.mConnections.put(client.messenger.getBinder(), new ClientRecord(service, "pkg", 1, 2, client));
        // Type 15 removes the client's connection record from the media service.
        run(15, client, new TaggedDelegate(0, service));
        assertTrue(service.mConnections.isEmpty());

        SingleRequest request = new SingleRequest(), other = new SingleRequest();
        EngineJob job = new EngineJob();
        job.add(request, DefaultExecutors.IMMEDIATE);
        job.add(other, DefaultExecutors.IMMEDIATE);
        // Removing other's entry before the failure means only request is told about it, so
        // other's failure stays null.
        job.callbacks.entries.remove(new engine.ResourceCallbackAndExecutor(other, null));
        job.failure = new IOException("load");
        run(16, request, job);
        run(16, other, job);
        assertSame(job.failure, request.failure);
        // request receives the job's failure, and the job ends with no pending callbacks.
        assertEquals(5, request.failedSource);
        assertNull(other.failure);
        assertEquals(0, job.pending);

        ItemView a = new ItemView("a"), b = new ItemView("b");
        // Type 17 applies the group's value to each ItemView in the list.
        run(17, new ArrayList<>(List.of(a, b)), new ItemGroup("red"));
        assertEquals("red", a.applied);
        assertEquals("red", b.current);
        typeface.FontLoader loader = new typeface.FontLoader((fonts.TypefaceListener) got::add);
        // Type 1 passes the typeface to the loader's listener.
        run(1, loader, Typeface.DEFAULT);
        assertEquals(List.of(Typeface.DEFAULT), got);
    }

    @Test
    public void playServicesConnectionResult() {
        ApiManager manager = new ApiManager();
        ApiKey key = new ApiKey("drive");
        ApiConnection connection = new ApiConnection();
        manager.connections.put(key, connection);
        ApiClient plain = new ApiClient(false, false), withAccount = new ApiClient(true, false), refused = new ApiClient(false, true);
        // Type 21 with status 0 connects the client. When the state has an account accessor, that
        // accessor is handed to the client and the state is marked ready.
        run(21, new ConnectOutcome(0), new ConnectionState(plain, manager, key));
        ConnectionState accountState = new ConnectionState(withAccount, manager, key);
        accountState.accountAccessor = new accounts.AccountAccessor("me");
        run(21, new ConnectOutcome(0), accountState);
        assertTrue(plain.connected && withAccount.connected && accountState.ready);
        assertSame(accountState.accountAccessor, withAccount.account);
        // A client built with the second flag set makes the connection record status 10 and gives
        // the client a disconnect reason.
        run(21, new ConnectOutcome(0), new ConnectionState(refused, manager, key));
        assertEquals(10, connection.failure.statusCode);
        assertEquals("Failed to get service from broker.", refused.disconnectReason);
        // A nonzero outcome such as 7 is recorded on the connection as the failure status.
        run(21, new ConnectOutcome(7), new ConnectionState(plain, manager, key));
        assertEquals(7, connection.failure.statusCode);
    }

    @Test
    public void heytapPushCommandsAndData() {
        // Each callback method records its name and arguments, so the handling of each command
        // code can be checked.
        PushServiceHolder.INSTANCE.callback = new pushcb.PushCallback() {
            public void onError(int c, String m, String p, String s) { got.add("error " + c + m); }
            public void onRegister(int c, String id, String p, String s) { got.add("register " + c + id); }
            public void onUnRegister(int c, String p, String s) { got.add("unregister " + c); }
            public void onSetPushTime(int c, String r) { got.add("time " + r); }
            public void onGetPushStatus(int c, int st) { got.add("push " + st); }
            public void onGetNotificationStatus(int c, int st) { got.add("notify " + st); }
        };
        int[] commands = {12287, 12289, 12290, 12298, 12306, 12309, 12318};
        String[] contents = {"bad", "rid", "", "8-22", "1", "x", "3"};
        // Each command code is paired with the content at the same index. Seven commands give six
        // entries, so one code in the list triggers no callback, and the null message adds
        // nothing.
        for (int i = 0; i < commands.length; i++) run(22, new CommandMessage(commands[i], 0, contents[i], "pkg", null), new pushproc.MessageProcessor());
        run(22, null, new pushproc.MessageProcessor());
        assertEquals(List.of("error 0bad", "register 0rid", "unregister 0", "time 8-22", "push 1", "notify 0"), got);
        assertEquals("rid", PushServiceHolder.INSTANCE.registerId);
        DataMessageCallbackService data = Robolectric.setupService(DataMessageCallbackService.class);
        // Type 26 adds the content extra to the service's message list and stores a context on the
        // holder.
        run(26, new Intent().putExtra("content", "hello"), data);
        assertEquals(List.of("hello"), data.messages);
        assertNotNull(PushServiceHolder.INSTANCE.context);
    }

    @Test
    public void anetSessionMtuAndStrategy() throws Exception {
        ConnectRequest request = new ConnectRequest();
        request.connecting = true;
        app.session.SessionHandle session = new app.session.SessionHandle("seq-9", "host:443");
        request.connection = session;
        FutureTask<Object> timeout = new FutureTask<>(() -> null);
        request.timeoutFuture = timeout;
        // Type 20 with the matching sequence id closes the session, cancels the timeout, and
        // clears connecting, connection and timeoutFuture.
        run(20, "seq-9", request);
        assertFalse(request.connecting || session.reconnect);
        assertTrue(session.closed && timeout.isCancelled());
        assertNull(request.connection);
        assertNull(request.timeoutFuture);

        DetectorHolder holder = new DetectorHolder();
        // NONE leaves the detector untouched, while WIFI updates the current network type and runs
        // one detection.
        run(23, NetworkType.NONE, holder);
        assertEquals(0, ((MtuDetector) holder.detector).detections);
        run(23, NetworkType.WIFI, holder);
        assertEquals(NetworkType.WIFI, NetworkStatusHelper.current);
        assertEquals(1, ((MtuDetector) holder.detector).detections);

        File dir = tmp.newFolder("strategy");
        // Creates five files and one subdirectory. After type 99 runs with skip.host, neither
        // skip.host nor StrategyConfig1 is loaded, and two entries remain.
        for (String name : new String[] {"StrategyConfig1", "skip.host", "a", "b", "c"}) Files.write(new File(dir, name).toPath(), name.getBytes());
        new File(dir, "sub").mkdir();
        StrategyFiles.dir = dir;
        StrategyHolder strategies = new StrategyHolder();
        run(99, "skip.host", strategies);
        assertEquals(2, strategies.loaded.size());
        assertFalse(strategies.loaded.containsKey("skip.host") || strategies.loaded.containsKey("StrategyConfig1"));
    }

    @Test
    public void firstDrawAndLifecycle() {
        Application app = RuntimeEnvironment.getApplication();
        DrawState state = new DrawState();
        // A registered draw listener must be cleared once the first draw is handled.
        state.listeners.add(() -> {});
        View view = new View(app);
        FirstDrawListener listener = new FirstDrawListener(view, state);
        view.getViewTreeObserver().addOnDrawListener(listener);
        // onDraw is called directly, and the main looper is idled before the checks so any posted
        // part has run.
        listener.onDraw();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(state.done && tracking.Tracker.getInstance().drawn.get());
        assertTrue(state.listeners.isEmpty());
        LifecycleWatcher watcher = new LifecycleWatcher();
        app.registerActivityLifecycleCallbacks(watcher);
        // After type 25 runs, setting up an activity leaves started at 0.
        run(25, app, watcher);
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(0, watcher.started);
    }

    @Test
    public void ipStackDoubleCheckRunsOnScheduler() throws Exception {
        int before = connectivity.NetworkChange.changes.get();
        netinfo.NetworkStatus status = new netinfo.NetworkStatus(-1);
        // Type 2's effect shows up on another thread, so the test polls for up to 5 seconds until
        // the change counter moves.
        run(2, net.IpStackUtil.networkKey(netenv.NetworkState.current), status);
        long end = System.currentTimeMillis() + 5000;
        while (connectivity.NetworkChange.changes.get() == before && System.currentTimeMillis() < end) Thread.sleep(10);
        assertEquals(before + 1, connectivity.NetworkChange.changes.get());
        // The detected IP stack is stored both on status and in the cache under the current
        // network key.
        assertEquals(net.IpStackUtil.detectIpStack(), status.ipStack);
        assertEquals(status.ipStack, net.IpStackUtil.stackCache.get(net.IpStackUtil.networkKey(netenv.NetworkState.current)));
    }
}
