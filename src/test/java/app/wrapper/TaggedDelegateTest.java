/*
 * Tests TaggedDelegate, built from an integer tag alone, a tag with a target object, or a block;
 * each test drives the role that one tag gives it. The roles covered are parsing MP4-wrapped
 * WebVTT cues and a single-cue subtitle, DASH load error and manifest callbacks with clock sync,
 * and Glide model loader factories, file encoding and key digests. Also covered are a video
 * encoder callback, barcode accessors, a toolbar menu callback, text input attachment and
 * transforms, audio sink errors, a schema manager provider and flow collection. The box helper
 * builds the size-and-type framed byte arrays the cue parser reads.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import flow.SafeCollector;
import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.editing.InputTargetType;
import io.flutter.plugin.editing.TextInputPlugin;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import androidx.camera.video.internal.VideoEncoderSession;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import javax.inject.Provider;
import merged.StringPair;
import merged.ValueTriple;
import mlkit.BarcodeRecord;
import mlkit.LoggingEventBuilder;
import mlkit.ModelType;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.dash.DashManifestStaleException;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.Period;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.exoplayer.upstream.ParsingLoadable;
import androidx.media3.extractor.text.CuesWithTiming;
import cues.CueBundle;
import merged.KindedParser;
import com.bumptech.glide.load.data.LocalUriFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import merged.KindedModelLoader;
import merged.LoaderDependency;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.view.menu.MenuBuilder;

@RunWith(RobolectricTestRunner.class)
public class TaggedDelegateTest {
    private static byte[] box(int type, byte[]... payloads) {
        // Each box has an 8-byte header, a 4-byte size counting the whole box and a 4-byte type,
        // followed by the payloads; a box with a 20-byte payload has size 28.
        int size = 8;
        for (byte[] p : payloads) {
            size += p.length;
        }
        ByteBuffer buffer = ByteBuffer.allocate(size).putInt(size).putInt(type);
        for (byte[] p : payloads) {
            buffer.put(p);
        }
        return buffer.array();
    }

    @Test
    public void webvttSampleBecomesOneGroupOfCues() {
        // A cue box holding a settings box and a payload box with markup, an entity and
        // surrounding spaces.
        byte[] cue = box(1987343459, box(1937011815, "line:10% align:start".getBytes()),
                box(1885436268, " <b>Hi</b> &amp; bye ".getBytes()));
        // The sample starts with a 12-byte box of another type whose 4-byte body is zero, then the
        // cue box, so the parser has to step past boxes that are not cues.
        byte[] sample = ByteBuffer.allocate(cue.length + 12).putInt(12).putInt(0x76747465).putInt(0).put(cue).array();
        List<Object> out = new ArrayList<>();
        TaggedDelegate parser = new TaggedDelegate(28);
        parser.parse(sample, 0, sample.length, null, out::add);

        CuesWithTiming group = (CuesWithTiming) out.get(0);
        // Start and duration are both Long.MIN_VALUE + 1, the media3 unset-time value, since the
        // sample carries no timing of its own.
        assertEquals(-9223372036854775807L, group.startTimeUs);
        assertEquals(-9223372036854775807L, group.durationUs);
        CueBundle only = (CueBundle) group.cues.get(0);
        assertEquals(1, group.cues.size());
        // Tags are removed, the entity decoded and the outer spaces trimmed, and the bold tag
        // leaves a bold span over Hi at offsets 0 to 2.
        assertEquals("Hi & bye", only.text.toString());
        StyleSpan bold = ((Spanned) only.text).getSpans(0, 2, StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        // line:10% becomes a fraction of 0.1 with line type 0, and align:start becomes normal
        // alignment.
        assertEquals(0.1f, only.line, 1e-6);
        assertEquals(0, only.lineType);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, only.textAlignment);
        assertEquals(2, parser.getCueReplacementBehavior());

        // Four bytes cannot hold the 8-byte box header, so parsing fails with this message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> parser.parse(new byte[4], 0, 4, null, out::add));
        assertEquals("Incomplete Mp4Webvtt Top Level box header found.", e.getMessage());
    }

    @Test
    public void singleCueSubtitleHasOneEventAtTimeZero() {
        TaggedDelegate subtitle = new TaggedDelegate(5, Collections.singletonList("cue"));
        // The only event time is 0: searching after -1 finds index 0, searching after 0 finds none
        // (-1), and index 1 is out of range.
        assertEquals(1, subtitle.getEventTimeCount());
        assertEquals(0, subtitle.getNextEventTimeIndex(-1));
        assertEquals(-1, subtitle.getNextEventTimeIndex(0));
        assertEquals(0L, subtitle.getEventTime(0));
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(1));
        // At time 5, after the event, the cue is shown; at -1, before it, nothing is.
        assertEquals(Collections.singletonList("cue"), subtitle.getCues(5));
        assertTrue(subtitle.getCues(-1).isEmpty());
    }

    private static ParsingLoadable load(Uri uri) {
        // Loadable for the given URI with data type 4, read through a StatsDataSource; tests set
        // its result directly.
        return new ParsingLoadable(new DataSpec(uri), 4, new StatsDataSource(10, uri, Collections.emptyMap()), null);
    }

    @Test
    public void dashLoadErrorRetriesWithGrowingDelayUnlessFatal() {
        DashMediaSource source = new DashMediaSource(Uri.parse("https://127.0.0.1/m.mpd"), new DefaultLoadErrorHandlingPolicy(-1), () -> { });
        TaggedDelegate callback = new TaggedDelegate(3, source);
        // The third failure retries after 2000 ms and the ninth after 5000 ms, so the delay grows
        // with the error count.
        Loader.LoadErrorAction action = callback.onLoadError(load(source.manifestUri), 100, 5, new IOException("reset"), 3);
        assertEquals(2000L, action.retryDelayMillis);
        assertTrue(action.isRetry());
        assertEquals(5000L, callback.onLoadError(load(source.manifestUri), 100, 5, new IOException(), 9).retryDelayMillis);
        // The load errors report events whose fourth value is false while the load will retry and
        // true once it gives up.
        Object[] event = source.manifestEventDispatcher.events.get(0);
        assertEquals("error", event[0]);
        assertEquals(false, event[3]);

        // A cause of FileNotFoundException, or a DataSourceException with this code, ends retries
        // at once.
        assertSame(Loader.DONT_RETRY_FATAL, callback.onLoadError(load(source.manifestUri), 100, 5, new IOException(new FileNotFoundException()), 1));
        assertSame(Loader.DONT_RETRY_FATAL, callback.onLoadError(load(source.manifestUri), 100, 5, new DataSourceException(2008), 1));
        // The fourth event belongs to the last, fatal error.
        assertEquals(true, source.manifestEventDispatcher.events.get(3)[3]);
    }

    @Test
    public void dashManifestLoadRetriesStaleManifestsThenSwapsAndSyncsClock() {
        Uri uri = Uri.parse("https://127.0.0.1/m.mpd");
        DashMediaSource source = new DashMediaSource(uri, new DefaultLoadErrorHandlingPolicy(1), () -> { });
        TaggedDelegate callback = new TaggedDelegate(3, source);
        // Manifests published no later than this expired time count as stale; the stale load below
        // is, and the fresh one is not.
        source.expiredManifestPublishTimeUs = 5_000_000L;
        ParsingLoadable stale = load(uri);
        stale.result = new DashManifest(Collections.singletonList(new Period("p", 0)), true, 4_000, null, null);
        // A stale manifest is not applied; the source records one reload attempt instead.
        callback.onLoadCompleted(stale, 100, 5);
        assertNull(source.manifest);
        assertEquals(1, source.staleManifestReloadAttempt);
        callback.onLoadCompleted(stale, 100, 5);
        assertTrue(source.manifestFatalError instanceof DashManifestStaleException);

        ParsingLoadable fresh = load(uri);
        Uri moved = Uri.parse("https://127.0.0.1/n.mpd");
        // A fresh manifest naming a new location and carrying a direct UTC timing value.
        fresh.result = new DashManifest(Collections.singletonList(new Period("p", 0)), true, 6_000, moved,
                new StringPair("urn:mpeg:dash:utc:direct:2014", "1970-01-01T00:00:01Z", 0, false));
        callback.onLoadCompleted(fresh, 100, 5);
        // It replaces the manifest, the location becomes the new manifest URI, and the clock
        // offset is the timing value of 1000 ms minus the 100 ms elapsed time given to
        // onLoadCompleted, giving 900.
        assertSame(fresh.result, source.manifest);
        assertEquals(moved, source.manifestUri);
        assertEquals(1000L - 100L, source.elapsedRealtimeOffsetMs);
        assertEquals(1, source.processed);
    }

    @Test
    public void dashUtcTimingSchemesPickTheirClockSource() {
        String[] schemes = {"urn:mpeg:dash:utc:http-iso:2014", "urn:mpeg:dash:utc:http-xsdate:2012",
                "urn:mpeg:dash:utc:ntp:2014", "urn:example:none", "urn:mpeg:dash:utc:direct:2012"};
        List<DashMediaSource> sources = new ArrayList<>();
        for (String scheme : schemes) {
            Uri uri = Uri.parse("https://127.0.0.1/m.mpd");
            DashMediaSource source = new DashMediaSource(uri, new DefaultLoadErrorHandlingPolicy(-1), () -> { });
            ParsingLoadable load = load(uri);
            // Every manifest carries an unparseable timing value, so only the handling of each
            // scheme differs.
            load.result = new DashManifest(Collections.singletonList(new Period("p", 0)), true, 1, null,
                    new StringPair(scheme, "not a date", 0, false));
            new TaggedDelegate(3, source).onLoadCompleted(load, 100, 5);
            sources.add(source);
        }
        // http-iso loads the time with an ISO 8601 parser, and http-xsdate with a parser of kind
        // 28.
        assertTrue(sources.get(0).timingParser instanceof DashMediaSource.Iso8601Parser);
        assertEquals(28, ((KindedParser) sources.get(1).timingParser).kind);
        assertTrue(sources.get(2).elapsedRealtimeOffsetMs != -9223372036854775807L);
        // An unknown scheme and a direct scheme with a bad value leave the offset unset, yet the
        // manifest is still processed once.
        for (DashMediaSource source : sources.subList(3, 5)) {
            assertEquals(-9223372036854775807L, source.elapsedRealtimeOffsetMs);
            assertEquals(1, source.processed);
        }
    }

    @Test
    public void glideLoaderFactoriesByTag() {
        Application app = RuntimeEnvironment.getApplication();
        LoaderDependency dependency = new LoaderDependency(3);
        // Tag 10 yields a loader that keeps the given dependency; these builds do not use the
        // factory argument, so null is passed.
        assertSame(dependency, ((KindedModelLoader) new TaggedDelegate(10, dependency).build((MultiModelLoaderFactory) null)).dependency);
        // Tag 11 with resources yields a resource loader over the unit model loader.
        assertSame(UnitModelLoader.INSTANCE, ((ResourceLoader) new TaggedDelegate(11, app.getResources()).build((MultiModelLoaderFactory) null)).uriLoader);
        TaggedDelegate fetchers = new TaggedDelegate(7, app.getContentResolver());
        Uri uri = Uri.parse("content://media/1");
        // Tag 7 with a content resolver yields a URI loader whose fetcher keeps both the URI and
        // that resolver.
        LocalUriFetcher fetcher = (LocalUriFetcher) ((UriLoader) fetchers.build((MultiModelLoaderFactory) null)).fetcher(uri);
        assertEquals(uri, fetcher.uri);
        assertSame(app.getContentResolver(), fetcher.contentResolver);
    }

    @Test
    public void videoEncoderFailureTerminatesTheSession() {
        boolean[] closed = new boolean[1];
        VideoEncoderSession session = new VideoEncoderSession(() -> closed[0] = true);
        TaggedDelegate callback = new TaggedDelegate(14, session);
        // Success leaves the session running; only failure terminates it and runs its close
        // callback.
        callback.onSuccess(null);
        assertFalse(session.terminated);
        callback.onFailure(new IllegalStateException("no codec"));
        assertTrue(session.terminated && closed[0]);
    }

    @Test
    public void barcodeAccessorsReadTheRecord() {
        BarcodeRecord record = new BarcodeRecord();
        record.format = 256;
        record.cornerPoints = new Point[] {new Point(3, 9), new Point(7, 1)};
        record.email = new BarcodeRecord.Email();
        record.email.type = 1;
        record.email.address = "a@b.c";
        TaggedDelegate barcode = new TaggedDelegate(12, record);
        assertEquals(256, barcode.getFormat());
        // The box spans the corner points' smallest and largest x and y: x from 3 to 7, y from 1
        // to 9.
        assertEquals(new Rect(3, 1, 7, 9), barcode.getBoundingBox());
        assertEquals("a@b.c", barcode.getEmail().address);
        // Fields the record lacks, such as phone, read as null.
        assertNull(barcode.getPhone());
        record.cornerPoints = null;
        // Without corner points there is no bounding box.
        assertNull(barcode.getBoundingBox());

        ValueTriple event = new TaggedDelegate(12, new BarcodeScannerOptions(1)).buildEvent();
        // Options value 1 leads to the thin model type in the logging event.
        assertEquals(ModelType.TYPE_THIN, ((LoggingEventBuilder) event.first).modelType);
    }

    @Test
    public void glideCopiesStreamToFileAndDigestsLongOption() throws Exception {
        LruArrayPool pool = new LruArrayPool();
        File file = File.createTempFile("glide", ".bin");
        byte[] data = new byte[70_000];
        Arrays.fill(data, (byte) 7);
        // Copying 70,000 bytes succeeds and the file matches the input byte for byte.
        assertTrue(new TaggedDelegate(6, pool).encode(new ByteArrayInputStream(data), file, null));
        assertTrue(Arrays.equals(data, Files.readAllBytes(file.toPath())));
        // The 65536-byte copy buffer is returned to the pool afterwards, where the next request
        // finds it.
        assertEquals(65536, ((byte[]) pool.get(1, byte[].class)).length);
        // A path under a regular file cannot be opened, so encode returns false instead of
        // throwing.
        assertFalse(new TaggedDelegate(6, pool).encode(new ByteArrayInputStream(data), new File(file, "x"), null));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Tag 18 feeds the key bytes into the digest, then the long value as eight big-endian
        // bytes.
        new TaggedDelegate(18).update(new byte[] {1}, 42L, digest);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update(new byte[] {1});
        expected.update(ByteBuffer.allocate(8).putLong(42L).array());
        assertTrue(Arrays.equals(expected.digest(), digest.digest()));
    }

    @Test
    public void menuModeChangeOpensPreparedPanel() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        // Records each callback method name and answers true to boolean ones, so the panel counts
        // as prepared.
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        androidx.appcompat.widget.Toolbar toolbar = new androidx.appcompat.widget.Toolbar();
        ToolbarActionBar actionBar = new ToolbarActionBar(new androidx.appcompat.widget.ToolbarWidgetWrapper(toolbar), callback, null);
        TaggedDelegate delegate = new TaggedDelegate(17, actionBar);
        // A menu mode change prepares the panel and then reports the menu as opened.
        delegate.onMenuModeChange(new MenuBuilder(app));
        assertEquals(Arrays.asList("onPreparePanel", "onMenuOpened"), calls);
        // Selecting a menu item is not handled and returns false.
        assertFalse(delegate.onMenuItemSelected(new MenuBuilder(app), null));
    }

    @Test
    public void textInputAttachFocusAndTransform() {
        Application app = RuntimeEnvironment.getApplication();
        TextInputPlugin plugin = new TextInputPlugin(new View(app),
                app.getSystemService(InputMethodManager.class));
        TaggedDelegate input = new TaggedDelegate(21, plugin);
        // Attaches client 4 with text hello and the cursor at 5.
        input.attachInputConnection(4, new TextInputChannel.Configuration(new TextInputChannel.Configuration.Autofill("id", new TextInputChannel.TextEditState("hello", 5, 5, -1, -1))));
        assertEquals("hello", plugin.mEditable.toString());
        assertEquals(InputTargetType.FRAMEWORK_CLIENT, plugin.inputTarget.type);
        // The plugin listens to its own editable after attaching.
        assertTrue(plugin.mEditable.listeners.contains(plugin));

        // The matrix is 4x4: entries 0 and 5 scale x and y by 2, and entries 12 and 13 move by 5
        // and 7, so a 10 by 20 box maps to x 5..25 and y 7..47.
        input.updateTransform(10, 20, new double[] {2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 1, 0, 5, 7, 0, 1});
        assertEquals(new Rect(5, 7, 25, 47), plugin.lastClientRect);

        // Focus on view 8 with false switches the input target to a physical-display platform view
        // with that id.
        input.setFocus(8, false);
        assertEquals(InputTargetType.PHYSICAL_DISPLAY_PLATFORM_VIEW, plugin.inputTarget.type);
        assertEquals(8, plugin.inputTarget.id);
    }

    @Test
    public void audioSinkErrorReachesListenerOnItsHandler() {
        List<Exception> errors = new ArrayList<>();
        AudioRendererEventListener.EventDispatcher dispatcher = new AudioRendererEventListener.EventDispatcher(new android.os.Handler(Looper.getMainLooper()), errors::add);
        IOException error = new IOException("sink");
        // The error is posted to the dispatcher's handler, so it arrives only after the main
        // looper is idled.
        new TaggedDelegate(2, new MediaCodecAudioRenderer(dispatcher)).onAudioSinkError(error);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(error), errors);
    }

    @Test
    public void schemaManagerOpensTheEventsDatabase() {
        Provider contextProvider = RuntimeEnvironment::getApplication;
        // Tag 13 builds a schema manager from the context provider.
        SchemaManager schema = (SchemaManager) new TaggedDelegate(13, contextProvider).get();
        assertEquals("com.google.android.datatransport.events", schema.getDatabaseName());
    }

    @Test
    public void flowCollectRunsBlockWithSafeCollector() throws Exception {
        List<Object> seen = new ArrayList<>();
        FlowCollector<Object> collector = (value, cont) -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        SafeCollector[] used = new SafeCollector[1];
        // The block gets a SafeCollector that wraps the collector and passes its two emits through
        // in order.
        Function2<Object, Object, Object> block = (safe, cont) -> {
            used[0] = (SafeCollector) safe;
            used[0].emit("a", (Continuation<? super Unit>) cont);
            return used[0].emit("b", (Continuation<? super Unit>) cont);
        };
        TaggedDelegate flow = new TaggedDelegate(block);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> flow.collect(collector, cont));
        assertEquals(Arrays.asList("a", "b"), seen);
        // After collect returns, the safe collector has been released.
        assertTrue(used[0].released);
    }
}
