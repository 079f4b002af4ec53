/*
 * Robolectric tests for ChannelDispatcher, whose constructor argument picks the behaviour each
 * call gets. Most tests go through transform, which turns cue objects into Bundles and back, reads
 * transport contexts from a database, and maps plain values. The rest drive the dispatcher's
 * callbacks: release timeouts, surface requests, window insets, focus, extractor factories and
 * replies. For webview messages, the tests also check the reply list: [null] on success, and code,
 * message and details on failure. Each call builds a fresh dispatcher, so the tests share no
 * dispatcher state.
 */
package webview.pigeon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Base64;
import android.util.Size;
import android.view.View;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cues.CueBundle;
import cues.TextEmphasisSpan;
import cues.VoiceSpan;
import cues.HorizontalTextInVerticalContextSpan;
import cues.RubySpan;
import insets.InsetsState;
import transport.TransportContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

@RunWith(RobolectricTestRunner.class)
public class ChannelDispatcherTest {
    /**
     * Equal to -Float.MAX_VALUE; the tests use it as the marker for a float field that is not set,
     * both in built cues and in the values they expect back.
     */
    private static final float UNSET = -3.4028235E38f;

    /**
     * Builds a new dispatcher for each call, so the kind passed here alone decides how transform
     * treats the input.
     */
    private static Object map(int kind, Object input) {
        return new ChannelDispatcher(kind).transform(input);
    }

    @Test
    public void cueRoundTripKeepsEveryFieldAndKnownSpan() {
        SpannableString text = new SpannableString("ruby emph vert voice");
        text.setSpan(new RubySpan("ru", 1), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new TextEmphasisSpan(2, 1, 3), 5, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new HorizontalTextInVerticalContextSpan(), 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new VoiceSpan("Ann"), 15, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A plain Object span is not a known cue span, so it is expected to be left out of the
        // bundle's custom-span list and not to come back.
        text.setSpan(new Object(), 0, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CueBundle cue = new CueBundle(text, Layout.Alignment.ALIGN_CENTER, Layout.Alignment.ALIGN_OPPOSITE, null,
                0.5f, 0, 1, 0.25f, 2, 1, 0.05f, 0.8f, UNSET, true, 0xFF112233, 2, 5f, 3);

        // The list has four entries, one for each known span, so the plain Object span was already
        // dropped when the cue was written out.
        Bundle bundle = (Bundle) map(26, cue);
        assertEquals(4, bundle.getParcelableArrayList(CueBundle.CUSTOM_SPANS).size());
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start; without this, reading would
        // begin after the data just written.
        parcel.setDataPosition(0);
        CueBundle back = (CueBundle) map(25, Bundle.CREATOR.createFromParcel(parcel));
        assertEquals("ruby emph vert voice", back.text.toString());
        assertEquals(Layout.Alignment.ALIGN_CENTER, back.textAlignment);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, back.multiRowAlignment);
        assertNull(back.bitmap);
        // The expected list follows the constructor's argument order, minus the leading text and
        // alignment values and the last argument.
        assertEquals(Arrays.asList(0.5f, 0, 1, 0.25f, 2, 1, 0.05f, 0.8f, UNSET, true, 0xFF112233, 2, 5f),
                Arrays.asList(back.line, back.lineType, back.lineAnchor, back.position, back.positionAnchor,
                        back.textSizeType, back.textSize, back.size, back.bitmapHeight, back.windowColorSet,
                        back.windowColor, back.verticalType, back.shearDegrees));
        // Kind 24 is expected to give back 3, the one constructor value the list above leaves out.
        assertEquals(3, map(24, back));

        Spanned spans = (Spanned) back.text;
        RubySpan ruby = spans.getSpans(0, 20, RubySpan.class)[0];
        assertEquals(Arrays.asList("ru", 1, 0, 4), Arrays.asList(ruby.rubyText, ruby.position, spans.getSpanStart(ruby),
                spans.getSpanEnd(ruby)));
        TextEmphasisSpan emphasis = spans.getSpans(0, 20, TextEmphasisSpan.class)[0];
        assertEquals(Arrays.asList(2, 1, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE), Arrays.asList(emphasis.markShape,
                emphasis.markFill, emphasis.position, spans.getSpanFlags(emphasis)));
        assertEquals(10, spans.getSpanStart(spans.getSpans(0, 20, HorizontalTextInVerticalContextSpan.class)[0]));
        assertEquals("Ann", spans.getSpans(0, 20, VoiceSpan.class)[0].name);
        // Four spans in all survive: the known ones, with their ranges and flags, and not the
        // plain Object span.
        assertEquals(4, spans.getSpans(0, 20, Object.class).length);
    }

    @Test
    public void bundleWithoutKeysGivesUnsetMarkersAndBitmapDropsText() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(CueBundle.TEXT, "plain");
        bundle.putFloat(CueBundle.LINE, 0.3f);
        bundle.putBoolean(CueBundle.WINDOW_COLOR_SET, true);
        // Reads a bundle holding only TEXT, LINE and WINDOW_COLOR_SET.
        CueBundle cue = (CueBundle) map(25, bundle);
        assertEquals("plain", cue.text);
        // Only the text is expected to carry over; each other field comes back as the listed
        // value: the float and int unset markers, false, 0xFF000000, zero shear and zero zIndex.
        assertEquals(Arrays.asList(UNSET, Integer.MIN_VALUE, UNSET, false, 0xFF000000, 0f, 0), Arrays.asList(cue.line,
                cue.lineType, cue.textSize, cue.windowColorSet, cue.windowColor, cue.shearDegrees, cue.zIndex));

        Bitmap bitmap = Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888);
        CueBundle withBitmap = new CueBundle("dropped", null, null, bitmap, UNSET, Integer.MIN_VALUE,
                Integer.MIN_VALUE, UNSET, Integer.MIN_VALUE, Integer.MIN_VALUE, UNSET, UNSET, 0.1f, false, 0,
                Integer.MIN_VALUE, 0f, 0);
        // When the cue has a bitmap, the round trip keeps the bitmap at its 2 by 3 size and gives
        // back null text.
        CueBundle back = (CueBundle) map(25, map(26, withBitmap));
        assertNull(back.text);
        assertEquals(2, back.bitmap.getWidth());
        assertEquals(3, back.bitmap.getHeight());
    }

    @Test
    public void transportContextsQueryListsContextsWithEvents() {
        // Creates the real event-store schema, so the inserts below use its tables.
        SQLiteDatabase db = new SchemaManager(RuntimeEnvironment.getApplication(), null, SchemaManager.SCHEMA_VERSION).getWritableDatabase();
        // The second context's extras are stored as Base64 text of the bytes {7, 8}; the test
        // expects them decoded back to those bytes.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL), (2, 'flg', 2, ?), (3, 'idle', 1, NULL)",
                new Object[] {Base64.encodeToString(new byte[] {7, 8}, 0)});
        db.execSQL("INSERT INTO events (context_id, transport_name, payload) VALUES (1, 't', x'00'), (2, 't', x'00'),"
                + " (2, 't', x'01')");
        List<TransportContext> contexts = new ArrayList<>();
        for (Object context : (List<?>) map(20, db)) {
            contexts.add((TransportContext) context);
        }
        // Sorts by backend name so the assertions do not depend on the order the query returns
        // rows in.
        contexts.sort((a, b) -> a.backendName.compareTo(b.backendName));
        // The 'idle' context has no events, so only the two contexts that have rows in events are
        // listed.
        assertEquals(2, contexts.size());
        assertEquals("cct", contexts.get(0).backendName);
        assertNull(contexts.get(0).extras);
        assertSame(priority.PriorityCodes.HIGHEST, contexts.get(1).priority);
        assertArrayEquals(new byte[] {7, 8}, contexts.get(1).extras);
        // Kind 21 reports whether the cursor has any row: true for all events, false for a query
        // that matches nothing.
        assertEquals(true, map(21, db.rawQuery("SELECT * FROM events", null)));
        assertEquals(false, map(21, db.rawQuery("SELECT * FROM events WHERE _id < 0", null)));

        db.execSQL("UPDATE transport_contexts SET extras = 'A' WHERE _id = 1");
        // 'A' is not valid Base64, so decoding the extras fails with IllegalArgumentException,
        // which comes out of transform.
        assertThrows(IllegalArgumentException.class, () -> map(20, db));
    }

    @Test
    public void valueKindsMapTheirInput() {
        Object same = new Object();
        assertSame(same, map(4, same));
        assertSame(futures.CompletionValue.DEFAULT, map(13, same));
        assertThrows(ClassCastException.class, () -> map(18, same));
        assertEquals("404: not found", map(22, new player.FailureInfo(404, "not found")));
        // Kind 27 maps a timestamp of Long.MIN_VALUE + 1 to 0 and passes any other value, such as
        // 1234, through.
        assertEquals(0L, map(27, new timing.TimestampHolder(-9223372036854775807L)));
        assertEquals(1234L, map(27, new timing.TimestampHolder(1234L)));
        playback.PlayerHandle player = new playback.PlayerHandle() { };
        assertSame(player, ((adapters.PlayerCallbackAdapter) map(0, player)).player);
    }

    @Test
    public void releaseTimeoutReachesListenerAsUnexpectedTimeout() {
        List<failures.ExoPlaybackException> errors = new ArrayList<>();
        // The method reference collects every exception passed to the callback, so the test can
        // read the first one.
        new ChannelDispatcher(0).reportReleaseTimeout((player.PlayerCallback) errors::add);
        assertEquals(2, errors.get(0).type);
        assertEquals(1003, errors.get(0).errorCode);
        assertEquals("Player release timed out.", errors.get(0).getCause().getMessage());
    }

    @Test
    public void surfaceIsProvidedAtTheRequestedSizeAndReleasedWhenDone() {
        preview.SurfaceRequest request = new preview.SurfaceRequest(new Size(640, 480));
        new ChannelDispatcher(0).onSurfaceRequested(request);
        assertTrue(request.surface.isValid());
        // Finishing the request is expected to release the surface it was given, so it is no
        // longer valid.
        request.finish(null);
        assertFalse(request.surface.isValid());
    }

    @Test
    public void viewCallbacksInsetsFocusAndExtractors() {
        Application app = RuntimeEnvironment.getApplication();
        View view = new View(app);
        InsetsState insets = new InsetsState(1, 20, 3, 40);
        // Kind 3 returns the insets unchanged and leaves the view's padding as it was.
        assertSame(insets, new ChannelDispatcher(3).onApplyWindowInsets(view, insets));
        assertEquals(0, view.getPaddingTop());
        // Kind 5 applies the insets as padding, in left, top, right, bottom order.
        new ChannelDispatcher(5).onApplyWindowInsets(view, insets);
        assertEquals(Arrays.asList(1, 20, 3, 40), Arrays.asList(view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), view.getPaddingBottom()));
        // A new view that is not attached to a window has no focus, so hasFocus gives false.
        assertFalse(new ChannelDispatcher(0).hasFocus(view));

        assertTrue(new ChannelDispatcher(7).createExtractors()[0] instanceof streams.StreamExtractor);
        assertEquals(16, ((tracks.TrackExtractor) new ChannelDispatcher(19).createExtractors()[0]).flags);
        assertTrue(new ChannelDispatcher(2).createExtractors()[0] instanceof fallback.FallbackExtractor);
    }

    /**
     * Takes the first reply as the Pigeon list; if handleInstanceCall sent no reply, get(0)
     * throws.
     */
    private static List<?> call(int kind, Object message) {
        List<Object> replies = new ArrayList<>();
        new ChannelDispatcher(kind).handleInstanceCall(message, replies::add);
        return (List<?>) replies.get(0);
    }

    @Test
    public void webviewCallsReplyInPigeonListForm() {
        WebViewClientProxy proxy = new WebViewClientProxy();
        // A successful call replies with a list holding only null, and the proxy keeps the boolean
        // it was given.
        assertEquals(Collections.singletonList(null), call(1, Arrays.asList(proxy, true)));
        assertTrue(proxy.returnValueForShouldOverrideUrlLoading);
        // A plain WebViewClient is not a proxy, so the failure is sent back as an error list, not
        // thrown.
        List<?> error = call(1, Arrays.asList(new WebViewClient(), true));
        assertEquals("IllegalStateException", error.get(0));
        // The details entry joins the cause and the stack trace, and the cause here is null.
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: "));
        assertEquals(Collections.singletonList(false), call(0, Collections.singletonList("WEB_MESSAGE_LISTENER")));
        // An argument of the wrong type escapes as a ClassCastException rather than becoming an
        // error reply.
        assertThrows(ClassCastException.class, () -> call(0, Collections.singletonList(1)));
    }

    @Test
    public void visitedHistoryRepliesReportErrorsAndLostConnections() {
        ChannelDispatcher dispatcher = new ChannelDispatcher(0);
        // A success reply of [null] is expected to log nothing under PigeonError.
        dispatcher.reply(Collections.singletonList(null));
        assertTrue(ShadowLog.getLogsForTag("PigeonError").isEmpty());
        // An error reply logs its code and message joined by ": "; a null reply logs a
        // channel-error for the lost connection.
        dispatcher.reply(Arrays.asList("bad", "went wrong", null));
        dispatcher.reply(null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PigeonError");
        assertEquals("bad: went wrong", logs.get(0).msg);
        assertTrue(logs.get(1).msg.startsWith("channel-error: Unable to establish connection on channel: "));
    }
}
