/*
 * Runs DispatchRunnable with many integer kinds. Each kind performs a different action on its
 * payload, and the test checks the payload's state afterwards. It also covers SequentialExecutor
 * ordering, WorkManager workers and their futures, a reference-cleaning loop on its own thread,
 * and a media client's binder death. Callbacks report into the got list. Static registries that
 * are changed here are reset after use, because they outlive the test instance.
 */
package executor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.view.Menu;

import androidx.media.MediaBrowserServiceCompat;
import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import api.ClientConnection;
import app.client.ClientInfo;
import app.connection.ClientRecord;
import app.task.DispatchTaskTest;
import billing.WidgetSettings;
import client.ApiClient;
import common.BabyRecord;
import futures.ResultFuture;
import java.lang.ref.ReferenceQueue;
import java.util.*;
import java.util.concurrent.ExecutionException;
import tasks.CanceledListener;
import tasks.DefaultExecutors;
import tasks.ListenerHolder;
import threading.SequentialExecutor;
import threading.WorkerState;
import tracking.TrackedReference;
import widget.PopupListView;
import work.Failure;
import work.Result;
import work.Retry;
import workspec.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.bumptech.glide.RequestManager;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.lifecycle.LiveData;
import merged.SharedHolder;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Collects callback outputs in arrival order; JUnit makes a new instance per test, so it
     * starts empty each time.
     */
    private final List<Object> got = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds and runs the dispatcher synchronously on the calling thread, so every effect is
     * visible once this returns.
     */
    private static void run(int kind, Object payload) {
        new DispatchRunnable(kind, payload).run();
    }

    /**
     * Public static, with the (Context, WorkerParameters) constructor, so that
     * ConstraintTrackingWorker can create it from the class name passed in its input data.
     */
    public static class RetryWorker extends Worker {
        public RetryWorker(Context context, WorkerParameters params) { super(context, params); }
        public Result doWork() { return new Retry(); }
    }

    /**
     * Adds one item titled Refresh, which is how kind 20 is shown to fill the toolbar menu through
     * the activity's callback.
     */
    public static class MenuActivity extends Activity {
        @Override public boolean onCreateOptionsMenu(Menu menu) { menu.add("Refresh"); return true; }
    }

    /**
     * Each call gets a fresh random id. Runnable::run as the executor runs work inline, so
     * startWork() futures are complete when get() is called.
     */
    private static WorkerParameters params(Map<String, Object> input) {
        Data data = new Data();
        data.values.putAll(input);
        return new WorkerParameters(UUID.randomUUID(), data, Runnable::run, new work.WorkerFactory());
    }

    @Test
    public void sequentialExecutorDrainsInOrder() {
        List<Runnable> posted = new ArrayList<>();
        // Posts are captured instead of run, so the test controls when each worker pass executes.
        SequentialExecutor executor = new SequentialExecutor(posted::add);
        // The first task throws; the later assertions show the exception is caught and task b
        // still runs, with the executor back to IDLE after two worker runs.
        executor.execute(() -> { got.add("a"); throw new IllegalStateException("logged"); });
        executor.execute(() -> got.add("b"));
        posted.get(0).run();
        posted.get(1).run();
        assertEquals(List.of("a", "b"), got);
        assertEquals(WorkerState.IDLE, executor.state);
        assertEquals(2, executor.workerRunCount);
    }

    @Test
    public void workersAndTheirFutures() throws Exception {
        RetryWorker worker = new RetryWorker(context, params(Map.of()));
        assertTrue(worker.startWork().get() instanceof Retry);
        CoroutineWorker coroutine = new CoroutineWorker(context, params(Map.of())) {};
        // Cancelling the returned future propagates to the coroutine's job.
        coroutine.future.cancel(false);
        assertTrue(coroutine.job.isCancelled());

        String delegate = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME";
        // Without a delegate class name in the input, the worker fails.
        assertTrue(new ConstraintTrackingWorker(context, params(Map.of())).startWork().get() instanceof Failure);
        WorkerParameters met = params(Map.of(delegate, RetryWorker.class.getName()));
        workimpl.WorkRuntime.getInstance(context).database.workSpecDao().insert(new WorkSpec(met.mId.toString(), RetryWorker.class.getName()));
        // With a stored WorkSpec whose constraints are met, the delegate's own result, Retry,
        // comes through.
        assertTrue(new ConstraintTrackingWorker(context, met).startWork().get() instanceof Retry);
        WorkerParameters unmet = params(Map.of(delegate, RetryWorker.class.getName()));
        WorkSpec spec = new WorkSpec(unmet.mId.toString(), RetryWorker.class.getName());
        spec.constraintsMet = false;
        workimpl.WorkRuntime.getInstance(context).database.workSpecDao().insert(spec);
        // Unmet constraints also yield Retry instead of running the delegate to completion.
        assertTrue(new ConstraintTrackingWorker(context, unmet).startWork().get() instanceof Retry);
        // A delegate class that cannot be found yields Failure.
        assertTrue(new ConstraintTrackingWorker(context, params(Map.of(delegate, "no.such.Worker"))).startWork().get() instanceof Failure);
    }

    @Test
    public void tasksBillingAndPlayServices() {
        // Kind 2 fires the canceled listener on the immediate executor, adding "canceled".
        run(2, new ListenerHolder(DefaultExecutors.IMMEDIATE, (CanceledListener) () -> got.add("canceled")));
        BabyRecord record = new BabyRecord();
        // Kind 15 delivers WidgetSettings.TIMEOUT to the record and logs the timeout with code -3.
        run(15, record);
        assertSame(WidgetSettings.TIMEOUT, record.delivered);
        assertEquals(List.of("EXECUTE_ASYNC_TIMEOUT: -3"), record.logger.logged);
        ApiClient client = new ApiClient(false, false);
        run(23, new ClientConnection(client));
        assertTrue(client.connected);
        // Kind 24 takes the connection out of the ValueBox and disconnects the client, recording a
        // signed-out reason.
        run(24, new common.ValueBox(new ClientConnection(client)));
        assertEquals("client.ApiClient disconnecting because it was signed out.", client.disconnectReason);
        // Kind 25 reports a failed connection with status code 4 to the listener, so got ends as
        // canceled, then 4.
        run(25, new api.ConnectionFailedListenerHolder(result -> got.add(result.statusCode)));
        assertEquals(List.of("canceled", 4), got);
        // The two-argument object constructor with a null second argument throws
        // NullPointerException when run.
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(new api.ConnectionManager(), null).run());
        // An empty ValueBox with int 3 must run without throwing.
        new DispatchRunnable(new common.ValueBox(), 3).run();
    }

    @Test
    public void anetCookiesListenersAndDetectQueues() {
        cookies.CookieMonitor.target = new cookies.MonitoredCookie("sid");
        // Kind 5 parses a cookie header and saves it on the static target, lower-casing the
        // attribute name. The target is cleared afterwards because it is static.
        run(5, "sid=abc; Domain=example.com");
        assertEquals("sid=abc; domain=example.com", cookies.CookieMonitor.target.saved);
        cookies.CookieMonitor.target = null;
        // The first listener throws, yet the second still receives the intent, so one failing
        // listener does not stop the rest. The list is static and is cleared afterwards.
        connectivity.ConnectionListeners.listeners.add((connectivity.ConnectionListener) i -> { throw new IllegalStateException(); });
        connectivity.ConnectionListeners.listeners.add((connectivity.ConnectionListener) got::add);
        Intent change = new Intent("change");
        run(22, change);
        assertEquals(List.of(change), got);
        connectivity.ConnectionListeners.listeners.clear();
        caches.CacheOwner owner = new caches.CacheOwner();
        owner.cache.put("wifi", "result");
        // Kind 27 empties the owner's cache.
        run(27, new detect.CacheEntry(owner));
        assertTrue(owner.cache.isEmpty());
        detect.HorseRaceDetector detector = new detect.HorseRaceDetector();
        ((TreeMap) detector.holder.value).put(1, "task");
        ((TreeMap) detector.holder.value).put(2, null);
        run(28, detector);
        assertTrue(((TreeMap) detector.holder.value).isEmpty());
    }

    @Test
    public void smallJobs() throws Exception {
        // Kinds 3, 10 and 12 each add to got, which fixes the expected order performed, job, stop
        // checked at the end.
        run(3, (deferred.DeferredAction) () -> got.add("performed"));
        jobdata.JobRequest job = new jobdata.JobRequest(() -> got.add("job"));
        run(10, job);
        // The job is run at once, with a recorded delay of 0.
        assertEquals(0, job.lastDelay);
        support.ClearablePair pair = new support.ClearablePair("a", "b");
        run(9, pair);
        assertNull(pair.first);
        assertNull(pair.second);
        DispatchTaskTest.Exec future = new DispatchTaskTest.Exec();
        run(8, future);
        assertTrue(future.isCancelled());
        run(11, new encoder.Encoder());
        // The task's exception is absorbed by kind 12, since "stop" is recorded and the test goes
        // on.
        run(12, (encoder.EncoderTask) () -> { got.add("stop"); throw new IllegalStateException(); });
        Handler handler = new Handler(Looper.getMainLooper());
        threading.CancellableRunnable scheduled = new threading.CancellableRunnable(() -> got.add("late"));
        handler.postDelayed(scheduled, 1000);
        // Kind 6 removes the scheduled runnable from the handler. Idling 2 s past its 1000 ms
        // delay proves it never runs, as "late" is absent from got.
        run(6, new SharedHolder(handler, scheduled));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        LiveData live = new LiveData();
        live.mPendingData = "posted";
        // Kind 16 moves the pending value into mData and resets the pending slot to NOT_SET.
        run(16, live);
        assertEquals("posted", live.mData);
        assertSame(LiveData.NOT_SET, live.mPendingData);
        RequestManager manager = new RequestManager();
        // Kind 18 registers the manager as a listener on its own lifecycle.
        run(18, manager);
        assertTrue(manager.lifecycle.listeners.contains(manager));
        assertEquals(List.of("performed", "job", "stop"), got);
    }

    @Test
    public void referenceCleanerDropsCollectedEntries() throws Exception {
        cleanup.ReferenceCleaner cleaner = new cleanup.ReferenceCleaner();
        TrackedReference reference = new TrackedReference("key", new Object(), (ReferenceQueue<Object>) cleaner.queue);
        cleaner.active.put("key", reference);
        // Kind 19 runs the cleaner's blocking loop, so it gets its own thread; daemon status keeps
        // a stuck loop from holding the JVM open.
        Thread loop = new Thread(new DispatchRunnable(19, cleaner));
        loop.setDaemon(true);
        loop.start();
        // Enqueuing by hand stands in for garbage collection, so the test need not wait for the
        // collector.
        reference.enqueue();
        long end = System.currentTimeMillis() + 5000;
        while (!cleaner.active.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10);
        assertTrue(cleaner.active.isEmpty());
        // Interrupting is what ends the loop; the join then confirms the thread exited.
        loop.interrupt();
        loop.join(5000);
        assertFalse(loop.isAlive());
    }

    @Test
    public void viewsMenusAndMediaClients() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        MenuBuilder menu = new MenuBuilder(activity);
        run(20, new ToolbarActionBar(null, activity, menu));
        assertEquals("Refresh", menu.getItem(0).getTitle().toString());
        PopupListView list = new PopupListView(context);
        list.pendingTask = () -> {};
        // Kind 99 clears the list's pending task.
        run(99, list);
        assertNull(list.pendingTask);
        scroll.AutoScroller scroller = new scroll.AutoScroller(list);
        scroller.animating = scroller.needsReset = scroller.needsCancel = true;
        scroller.scroller.velocity = 1f;
        // With non-zero velocity, kind 4 keeps animating and clears both reset and cancel flags;
        // with velocity 0 the second call stops animating.
        run(4, scroller);
        assertTrue(scroller.animating && !scroller.needsReset && !scroller.needsCancel);
        scroller.scroller.velocity = 0f;
        run(4, scroller);
        assertFalse(scroller.animating);
        MediaBrowserServiceCompat service = new MediaBrowserServiceCompat();
        ClientInfo client = new ClientInfo(new Messenger(new Handler(Looper.getMainLooper())));
        ClientRecord record = new ClientRecord(service, "pkg", 1, 2, client);
        service.mConnections.put(client.messenger.getBinder(), record);
        // Binder death posts the connection's removal to the main looper, so the map is empty only
        // after idling it.
        record.binderDied();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.mConnections.isEmpty());
    }
}
