/*
 * Tests DispatchRunnable and CallbackRunnable, whose constructor arguments decide what run does.
 * Covered cases are aggregating futures, delivering responses, intents and session events, posting
 * a notification, setting a typeface, emitting data chunks and registering media clients. Results
 * are appended to got through the shared ResultCallback or inline lambdas, so the order of
 * delivery can be checked.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;
import androidx.work.impl.foreground.SystemForegroundService;

import app.buffer.ByteChunk;
import app.client.ClientInfo;
import app.connection.ClientRecord;
import app.futures.FutureAggregator;
import app.session.SessionHandle;
import app.session.SessionListener;
import app.stream.ChunkStream;
import app.task.DispatchTaskTest.Exec;
import app.task.Executable;
import app.wrapper.ChunkResult;
import app.wrapper.ResultCallback;
import app.wrapper.TaggedDelegate;
import app.wrapper.ResponseHeader;

import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    private final List<Object> got = new ArrayList<>();
    /**
     * Turns each callback into a string, either "code headers" or "id:text/position", or appends
     * the stream object itself, all in arrival order. Only the first length bytes of a chunk are
     * shown.
     */
    private final ResultCallback callback = new ResultCallback() {
        public void onResult(int code, ResponseHeader header) { got.add(code + " " + header.headers); }
        public void onChunk(ChunkResult chunk) { got.add(chunk.id + ":" + new String(chunk.bytes, 0, chunk.length) + "/" + chunk.position); }
        public void onStream(ChunkStream stream) { got.add(stream); }
    };

    /**
     * Wraps the given futures in a FutureAggregator whose listeners run on the calling thread.
     * allMustSucceed decides whether a single failure fails the whole result.
     */
    private FutureAggregator aggregate(boolean allMustSucceed, Exec... futures) {
        return new FutureAggregator(new ArrayList<Executable>(Arrays.asList(futures)), allMustSucceed, MoreExecutors.directExecutor());
    }

    @Test
    public void aggregatorKeepsInputOrder() throws Exception {
        Exec a = new Exec(), b = new Exec();
        FutureAggregator all = aggregate(true, a, b);
        // Completing only the second input is not enough: the result is done once both inputs are,
        // and its values keep input order.
        b.put("second");
        assertFalse(all.isDone());
        a.put("first");
        assertEquals(List.of("first", "second"), all.get());
        Exec c = new Exec(), d = new Exec();
        FutureAggregator some = aggregate(false, c, d);
        // With allMustSucceed false, a failed input becomes null in its slot instead of failing
        // the aggregate.
        c.fail(new IOException("skipped"));
        d.put("ok");
        assertEquals(Arrays.asList(null, "ok"), some.get());
        Exec e = new Exec(), f = new Exec();
        FutureAggregator failing = aggregate(true, e, f);
        IOException cause = new IOException("down");
        // With allMustSucceed true, the first failure surfaces as the cause of the
        // ExecutionException.
        e.fail(cause);
        assertSame(cause, assertThrows(ExecutionException.class, failing::get).getCause());
        // Setting f after the aggregate has failed is expected to throw nothing.
        f.put("late");
        Exec g = new Exec();
        FutureAggregator notDone = aggregate(false, g);
        // Cancelling the aggregate also cancels its input.
        notDone.cancel(false);
        assertTrue(g.isCancelled());
        // Running a DispatchRunnable built on the cancelled aggregate and its input g throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(notDone, 0, g, 1).run());
    }

    @Test
    public void responseIntentNotificationSessionAndTypeface() {
        // The response form passes the code and the header map to onResult.
        new DispatchRunnable(callback, 200, Map.of("k", "v")).run();
        // The intent form calls the IntentCallback with the code and the intent.
        new DispatchRunnable(new Intent("done"), 7, (app.intents.IntentCallback) (code, intent) -> got.add(code + intent.getAction()), 2).run();
        SessionHandle session = new SessionHandle("seq-1", "host:443");
        // For event type 2, only the listener put with 6 records anything. The listener put with 2
        // would throw, yet run still returns normally, and the listener put with 8 records
        // nothing.
        session.listeners.put((SessionListener) (s, type, event) -> got.add("a" + type), 6);
        session.listeners.put((SessionListener) (s, type, event) -> { throw new IllegalStateException(); }, 2);
        session.listeners.put((SessionListener) (s, type, event) -> got.add("b" + type), 8);
        new DispatchRunnable(session, 2, new app.response.ResponsePayload(2, "connected"), 4).run();
        assertEquals(List.of("200 {k=v}", "7done", "a2"), got);

        // Posting through the foreground service stores the notification under id 42 in the shadow
        // NotificationManager.
        SystemForegroundService service = Robolectric.setupService(SystemForegroundService.class);
        Notification notice = new Notification();
        new DispatchRunnable(service, 42, notice, 3).run();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertSame(notice, org.robolectric.Shadows.shadowOf(manager).getNotification(42));
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        // The typeface form applies the given face and style to the TextView.
        new DispatchRunnable(Typeface.MONOSPACE, Typeface.BOLD, text, 5).run();
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
    }

    @Test
    public void chunksGoOutOneByOneOrAsStream() throws Exception {
        // A non-streaming context sends the chunk straight to onChunk. Length 4 cuts hello to
        // hell, and 10 is reported as the position.
        new CallbackRunnable(new RequestContext(false, null), 3, new ByteChunk("hello".getBytes(), 4), 10, callback).run();
        // With streaming on, the first chunk creates a ChunkStream that is passed to onStream
        // once; later chunks only feed that stream.
        RequestContext streaming = new RequestContext(true, new ConnectionInfo("config"));
        new CallbackRunnable(streaming, 3, new ByteChunk("ab".getBytes(), 2), 4, callback).run();
        new CallbackRunnable(streaming, 3, new ByteChunk("cd".getBytes(), 2), 4, callback).run();
        ChunkStream stream = (ChunkStream) streaming.stream;
        stream.finish();
        assertEquals(List.of("3:hell/10", stream), got);
        // After finish, the stream holds both chunks in order, reports index 4 and carries the
        // connection's config.
        assertEquals(4, stream.index);
        assertEquals("config", stream.config);
        assertEquals("abcd", new String(stream.readAllBytes()));
        // A chunk arriving after finish is dropped: the stream stays at its end and read returns
        // -1.
        new CallbackRunnable(streaming, 3, new ByteChunk("ef".getBytes(), 2), 4, callback).run();
        assertEquals(-1, stream.read());
    }

    @Test
    public void mediaClientRegistration() {
        MediaBrowserServiceCompat service = new MediaBrowserServiceCompat();
        TaggedDelegate owner = new TaggedDelegate(0, service);
        ClientInfo client = new ClientInfo(new Messenger(new Handler(Looper.getMainLooper())));
        // Queues a pending ClientRecord for the client before registration runs.
        service.mPendingConnections.add(new ClientRecord(service, "com.pending", 77, 1000, client));
        // With uid 1000 matching the pending record and no package name given, registration reuses
        // that record's package and pid and empties the pending list.
        new CallbackRunnable(1000, 0, owner, client, null, null).run();
        ClientRecord record = (ClientRecord) service.mConnections.get(client.messenger.getBinder());
        assertEquals("com.pending", record.packageName);
        assertEquals(77, record.pid);
        assertTrue(service.mPendingConnections.isEmpty());
        // With a different uid and an explicit package name, a new record is built from the given
        // values and replaces the old one under the same binder.
        new CallbackRunnable(1001, 55, owner, client, null, "com.given").run();
        record = (ClientRecord) service.mConnections.get(client.messenger.getBinder());
        assertEquals("com.given", record.packageName);
        assertEquals(1001, record.uid);
    }
}
