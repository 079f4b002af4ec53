/*
 * Routes many unrelated callback interfaces through one object. The kind value, fixed at
 * construction, picks the branch that each method runs. The value transforms cover several jobs:
 * encoding cues to a Bundle and back, reading transport contexts from SQLite, checking cursors and
 * timestamps, and wrapping player handles. Other methods build extractor arrays, apply window
 * insets, hand out a texture-backed Surface and answer Flutter channel traffic. The Pigeon
 * handlers reply with a one-element list on success or a code, message, details list on failure,
 * and the push handler reads and clears shared PushState before posting work to its main handler.
 */
package webview.pigeon

import adapters.PlayerCallbackAdapter
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import android.util.Log
import android.view.Surface
import android.view.View
import android.webkit.WebViewClient
import app.bridge.ErrorReporter
import app.bridge.Preconditions
import app.bridge.Singletons
import androidx.webkit.WebViewFeature
import app.bridge.StringUtils
import io.flutter.plugin.common.BasicMessageChannel.Reply as ReplyCallback
import camera.SurfaceReleaseListener
import chunks.ChunkExtractor
import com.yalantis.ucrop.UCropActivity
import conversion.ValueTransform
import cues.CueBundle
import cues.TextEmphasisSpan
import cues.VoiceSpan
import cues.HorizontalTextInVerticalContextSpan
import cues.RubySpan
import cues.CustomSpanBundler
import errors.ExoTimeoutException
import events.ListenerEvent
import extraction.ContainerExtractor
import extraction.ExtractorFactory
import failures.ExoPlaybackException
import fallback.FallbackExtractor
import focus.ViewCondition
import futures.CompletionValue
import insets.InsetsListener
import insets.InsetsState
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import io.flutter.plugin.common.BasicMessageChannel.Reply as MessageReply
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler as MethodHandler
import playback.PlayerHandle
import player.FailureInfo
import player.PlayerCallback
import preview.SurfaceRequest
import preview.SurfaceProvider
import priority.PriorityCodes
import push.PushCallbackRunnable
import push.PushState
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import streams.StreamExtractor
import timing.TimestampHolder
import timing.TimingDefaults
import tracks.TrackEntry
import tracks.TrackExtractor
import transport.TransportContext
import java.io.ByteArrayOutputStream
import java.util.Objects

// One class serving many small callbacks; `kind` selects the behaviour of each method.
class ChannelDispatcher(
    @JvmField val kind: Int,
) : MessageReply,
    MessageHandler,
    InsetsListener,
    ViewCondition,
    ValueTransform,
    SurfaceProvider,
    ExtractorFactory,
    MethodHandler,
    ListenerEvent {

    /**
     * Accepts a second argument and discards it, so a dispatcher built this way behaves exactly
     * like one built from kind alone.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") extra: Any?) : this(kind)

    /**
     * The fixed message is wrapped in an ExoTimeoutException and reported as an ExoPlaybackException with fixed
     * codes, so every release timeout reaches the callback in the same form.
     */
    override fun reportReleaseTimeout(listener: Any?) {
        val callback = listener as PlayerCallback
        val exception = ExoTimeoutException("Player release timed out.", 0)
        callback.onPlayerError(ExoPlaybackException(2, 1003, exception))
    }

    /**
     * Each kind returns a different sort of value: the input itself for 4, a fixed CompletionValue
     * for 13, a list for 20, a Boolean for 21, a String for 22, an Int for 24, a CueBundle for 25,
     * a Bundle for 26, a Long for 27, and a PlayerCallbackAdapter for every other kind. Any cast
     * mismatch throws ClassCastException.
     */
    override fun transform(input: Any?): Any? {
        return when (kind) {
            4 -> input
            13 -> CompletionValue.DEFAULT
            // Returns the same object, but the cast throws at once if it is not a TrackEntry.
            18 -> input as TrackEntry
            20 -> {
                // The join keeps only contexts that at least one event refers to, and distinct
                // collapses the repeats that one matching row per event would produce. Column 0
                // (_id) is selected but not read below.
                val cursor = (input as SQLiteDatabase)
                    .rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                val list = ArrayList<Any?>()
                try {
                    while (cursor.moveToNext()) {
                        val builder = TransportContext.builder()
                        builder.setBackendName(cursor.getString(1))
                        // The stored integer is mapped back to a priority value through
                        // PriorityCodes.fromValue.
                        builder.priority = PriorityCodes.fromValue(cursor.getInt(2))
                        val extras = cursor.getString(3)
                        // Extras are stored as Base64 text; a SQL NULL stays null rather than
                        // becoming an empty array.
                        builder.extras = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                        list.add(builder.build())
                    }
                } finally {
                    // Closing in finally releases the cursor even when decoding a row throws.
                    cursor.close()
                }
                // An empty result set yields an empty list, not null.
                list
            }
            // True when the cursor has at least one row; the cursor is neither moved nor closed
            // here.
            21 -> (input as Cursor).count > 0
            22 -> {
                // For example, code 3 with message "bad" becomes "3: bad".
                val failure = input as FailureInfo
                "${failure.code}: ${failure.message}"
            }
            24 -> (input as CueBundle).zIndex
            25 -> {
                // Decoding counterpart of kind 26. Every key missing from the bundle falls back to
                // a sentinel: -Float.MAX_VALUE for floats and Int.MIN_VALUE for ints, except shear
                // and z-index, which default to 0.
                val bundle = input as Bundle
                var text: CharSequence? = bundle.getCharSequence(CueBundle.TEXT)
                if (text != null) {
                    // Custom spans are rebuilt only when text exists; the text is then wrapped in
                    // a SpannableString so spans can be attached.
                    val spanBundles = bundle.getParcelableArrayList<Parcelable>(CueBundle.CUSTOM_SPANS)
                    if (spanBundles != null) {
                        val spannable = SpannableString.valueOf(text)
                        text = spannable
                        val size = spanBundles.size
                        var index = 0
                        while (index < size) {
                            // Each entry carries a range, flags and a type tag, and the tags match
                            // the ones kind 26 writes: 1 ruby, 2 emphasis, 3
                            // horizontal-in-vertical, 4 voice.
                            val spanBundle = spanBundles[index] as Bundle
                            index++
                            val start = spanBundle.getInt(CustomSpanBundler.START)
                            val end = spanBundle.getInt(CustomSpanBundler.END)
                            val flags = spanBundle.getInt(CustomSpanBundler.FLAGS)
                            // A missing type reads as -1, which matches no branch below, so that
                            // span is skipped without error; any other unknown tag is skipped the
                            // same way.
                            val type = spanBundle.getInt(CustomSpanBundler.TYPE, -1)
                            val params = spanBundle.getBundle(CustomSpanBundler.PARAMS)
                            when (type) {
                                // Types 1, 2 and 4 need a params bundle. A null params throws
                                // NullPointerException through !!, and a missing ruby text or
                                // voice name makes requireNonNull throw.
                                1 -> spannable.setSpan(
                                    RubySpan(
                                        Objects.requireNonNull(params!!.getString(RubySpan.TEXT)),
                                        params.getInt(RubySpan.POSITION)
                                    ),
                                    start, end, flags
                                )
                                2 -> spannable.setSpan(
                                    TextEmphasisSpan(
                                        params!!.getInt(TextEmphasisSpan.MARK_SHAPE),
                                        params.getInt(TextEmphasisSpan.MARK_FILL),
                                        params.getInt(TextEmphasisSpan.POSITION)
                                    ),
                                    start, end, flags
                                )
                                // This span type has no parameters, so params is not read.
                                3 -> spannable.setSpan(HorizontalTextInVerticalContextSpan(), start, end, flags)
                                4 -> spannable.setSpan(
                                    VoiceSpan(Objects.requireNonNull(params!!.getString(VoiceSpan.NAME))),
                                    start, end, flags
                                )
                            }
                        }
                    }
                }
                val textAlignment = bundle.getSerializable(CueBundle.TEXT_ALIGNMENT) as Layout.Alignment?
                val multiRowAlignment = bundle.getSerializable(CueBundle.MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                var bitmap = bundle.getParcelable<Bitmap>(CueBundle.BITMAP_PARCELABLE)
                // A cue holds either text or a bitmap: whenever a bitmap is found, whether
                // parcelled directly or decoded from bytes, the text is dropped. For example, a
                // bundle with both TEXT and BITMAP_BYTES gives a cue with a bitmap and null text.
                if (bitmap == null) {
                    val bytes = bundle.getByteArray(CueBundle.BITMAP_BYTES)
                    if (bytes == null) {
                        bitmap = null
                    } else {
                        // decodeByteArray returns null for bytes it cannot decode, yet text is
                        // still cleared then, leaving the cue with neither text nor bitmap.
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        text = null
                    }
                } else {
                    text = null
                }
                val line: Float
                val lineType: Int
                // Line and line type are read as a pair: unless both keys are present, both take
                // their sentinels, so a LINE without LINE_TYPE is ignored.
                if (bundle.containsKey(CueBundle.LINE) && bundle.containsKey(CueBundle.LINE_TYPE)) {
                    line = bundle.getFloat(CueBundle.LINE)
                    lineType = bundle.getInt(CueBundle.LINE_TYPE)
                } else {
                    line = -Float.MAX_VALUE
                    lineType = Int.MIN_VALUE
                }
                val lineAnchor =
                    if (bundle.containsKey(CueBundle.LINE_ANCHOR)) bundle.getInt(CueBundle.LINE_ANCHOR) else Int.MIN_VALUE
                val position =
                    if (bundle.containsKey(CueBundle.POSITION)) bundle.getFloat(CueBundle.POSITION) else -Float.MAX_VALUE
                val positionAnchor =
                    if (bundle.containsKey(CueBundle.POSITION_ANCHOR)) bundle.getInt(CueBundle.POSITION_ANCHOR) else Int.MIN_VALUE
                val textSize: Float
                val textSizeType: Int
                // Text size and its type follow the same pairing rule as line and line type.
                if (bundle.containsKey(CueBundle.TEXT_SIZE) && bundle.containsKey(CueBundle.TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(CueBundle.TEXT_SIZE)
                    textSizeType = bundle.getInt(CueBundle.TEXT_SIZE_TYPE)
                } else {
                    textSize = -Float.MAX_VALUE
                    textSizeType = Int.MIN_VALUE
                }
                val size = if (bundle.containsKey(CueBundle.SIZE)) bundle.getFloat(CueBundle.SIZE) else -Float.MAX_VALUE
                val bitmapHeight =
                    if (bundle.containsKey(CueBundle.BITMAP_HEIGHT)) bundle.getFloat(CueBundle.BITMAP_HEIGHT) else -Float.MAX_VALUE
                // Records whether a window colour was stored; without one the colour falls back to
                // black.
                var hasWindowColor = true
                val windowColor: Int
                if (bundle.containsKey(CueBundle.WINDOW_COLOR)) {
                    windowColor = bundle.getInt(CueBundle.WINDOW_COLOR)
                } else {
                    windowColor = Color.BLACK
                    hasWindowColor = false
                }
                // The colour only counts as set when a colour value is present too.
                val windowColorSet = bundle.getBoolean(CueBundle.WINDOW_COLOR_SET, false) && hasWindowColor
                val verticalType =
                    if (bundle.containsKey(CueBundle.VERTICAL_TYPE)) bundle.getInt(CueBundle.VERTICAL_TYPE) else Int.MIN_VALUE
                val shearDegrees =
                    if (bundle.containsKey(CueBundle.SHEAR_DEGREES)) bundle.getFloat(CueBundle.SHEAR_DEGREES) else 0.0f
                val zIndex = if (bundle.containsKey(CueBundle.Z_INDEX)) bundle.getInt(CueBundle.Z_INDEX) else 0
                // The alignments and the bitmap may be null; every other field is filled, with a
                // sentinel wherever its key was absent.
                CueBundle(
                    text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position,
                    positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor,
                    verticalType, shearDegrees, zIndex
                )
            }
            26 -> {
                // Encoding counterpart of kind 25. Every numeric field is written unconditionally,
                // so sentinel values come back from decoding as the same stored values rather than
                // as missing keys.
                val cue = input as CueBundle
                val bitmap = cue.bitmap
                val bundle = Bundle()
                val text = cue.text
                if (text != null) {
                    bundle.putCharSequence(CueBundle.TEXT, text)
                    // Spans are collected only from Spanned text; a plain string is stored without
                    // a CUSTOM_SPANS entry.
                    if (text is Spanned) {
                        val list = ArrayList<Parcelable>()
                        // Spans are grouped by type: all ruby spans first, then emphasis, then
                        // horizontal-in-vertical, then voice, each with its own range and flags.
                        for (span in text.getSpans(0, text.length, RubySpan::class.java)) {
                            val params = Bundle()
                            params.putString(RubySpan.TEXT, span.rubyText)
                            params.putInt(RubySpan.POSITION, span.position)
                            list.add(CustomSpanBundler.toBundle(text, span, 1, params))
                        }
                        for (span in text.getSpans(0, text.length, TextEmphasisSpan::class.java)) {
                            val params = Bundle()
                            params.putInt(TextEmphasisSpan.MARK_SHAPE, span.markShape)
                            params.putInt(TextEmphasisSpan.MARK_FILL, span.markFill)
                            params.putInt(TextEmphasisSpan.POSITION, span.position)
                            list.add(CustomSpanBundler.toBundle(text, span, 2, params))
                        }
                        for (span in text.getSpans(0, text.length, HorizontalTextInVerticalContextSpan::class.java)) {
                            list.add(CustomSpanBundler.toBundle(text, span, 3, null))
                        }
                        for (span in text.getSpans(0, text.length, VoiceSpan::class.java)) {
                            val params = Bundle()
                            params.putString(VoiceSpan.NAME, span.name)
                            list.add(CustomSpanBundler.toBundle(text, span, 4, params))
                        }
                        // The key is left out when no recognised spans were found, and the decoder
                        // then keeps the text as it is.
                        if (!list.isEmpty()) {
                            bundle.putParcelableArrayList(CueBundle.CUSTOM_SPANS, list)
                        }
                    }
                }
                // putSerializable accepts null, so an absent alignment is written as a null entry
                // and read back as null.
                bundle.putSerializable(CueBundle.TEXT_ALIGNMENT, cue.textAlignment)
                bundle.putSerializable(CueBundle.MULTI_ROW_ALIGNMENT, cue.multiRowAlignment)
                bundle.putFloat(CueBundle.LINE, cue.line)
                bundle.putInt(CueBundle.LINE_TYPE, cue.lineType)
                bundle.putInt(CueBundle.LINE_ANCHOR, cue.lineAnchor)
                bundle.putFloat(CueBundle.POSITION, cue.position)
                bundle.putInt(CueBundle.POSITION_ANCHOR, cue.positionAnchor)
                bundle.putInt(CueBundle.TEXT_SIZE_TYPE, cue.textSizeType)
                bundle.putFloat(CueBundle.TEXT_SIZE, cue.textSize)
                bundle.putFloat(CueBundle.SIZE, cue.size)
                bundle.putFloat(CueBundle.BITMAP_HEIGHT, cue.bitmapHeight)
                bundle.putBoolean(CueBundle.WINDOW_COLOR_SET, cue.windowColorSet)
                bundle.putInt(CueBundle.WINDOW_COLOR, cue.windowColor)
                bundle.putInt(CueBundle.VERTICAL_TYPE, cue.verticalType)
                bundle.putFloat(CueBundle.SHEAR_DEGREES, cue.shearDegrees)
                bundle.putInt(CueBundle.Z_INDEX, cue.zIndex)
                // Bitmaps are sent as PNG bytes rather than as a parcelable, and the decoder
                // accepts either form. PNG is lossless and ignores the quality argument 0, and
                // checkState fails if compress returns false.
                if (bitmap != null) {
                    val stream = ByteArrayOutputStream()
                    Preconditions.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream))
                    bundle.putByteArray(CueBundle.BITMAP_BYTES, stream.toByteArray())
                }
                bundle
            }
            27 -> {
                // For example, a stored 1234 is returned unchanged; only the single sentinel value
                // maps to 0.
                val timestamp = (input as TimestampHolder).timestamp
                // An unset timestamp is reported as zero.
                if (timestamp == -9223372036854775807L) 0L else timestamp
            }
            else -> PlayerCallbackAdapter(input as PlayerHandle)
        }
    }

    /**
     * Creates a SurfaceTexture for texture name 0, sizes its buffers to the requested resolution
     * and detaches it from the GL context. The Surface is then handed over with a direct executor
     * and a release listener that holds both the surface and the texture.
     */
    override fun onSurfaceRequested(producer: SurfaceRequest) {
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(producer.resolution.width, producer.resolution.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        producer.provideSurface(surface, Singletons.getDirectExecutor(), SurfaceReleaseListener(0, surface, texture))
    }

    /**
     * True when the view itself or one of its descendants has focus, as View.hasFocus defines it.
     */
    override fun hasFocus(view: View): Boolean = view.hasFocus()

    /**
     * Each call builds a new array holding one new extractor, so callers never share an instance;
     * kinds other than 7, 8 and 19 get the fallback extractor.
     */
    override fun createExtractors(): Array<ContainerExtractor> =
        when (kind) {
            7 -> arrayOf(StreamExtractor())
            8 -> arrayOf(ChunkExtractor())
            19 -> arrayOf(TrackExtractor(TimingDefaults.DEFAULT, 16))
            else -> arrayOf(FallbackExtractor())
        }

    override fun onApplyWindowInsets(view: View, insets: InsetsState): InsetsState =
        when (kind) {
            // Kind 3 passes the insets through unchanged. Every other kind delegates to
            // UCropActivity.applySystemBarPadding.
            3 -> insets
            else -> UCropActivity.applySystemBarPadding(view, insets)
        }

    /**
     * Both branches use the Pigeon reply form: a one-element list holds the return value (null for
     * void), and a three-element list holds the error. A PigeonError keeps its own code, message
     * and details. Any other Throwable is described by its simple class name, its toString, and a
     * string joining stack trace and cause.
     */
    override fun handleInstanceCall(message: Any?, reply: ReplyCallback) {
        when (kind) {
            1 -> {
                // The message list holds the client at index 0 and the flag at index 1.
                val list = message as List<Any?>
                val client = list[0] as WebViewClient
                val booleanValue = list[1] as Boolean
                val result: List<Any?> = try {
                    // Only a WebViewClientProxy holds the override flag; any other client raises
                    // IllegalStateException, which goes back to the caller as an error list.
                    if (client !is WebViewClientProxy) {
                        throw IllegalStateException("This WebViewClient doesn't support setting the returnValueForShouldOverrideUrlLoading.")
                    }
                    client.returnValueForShouldOverrideUrlLoading = booleanValue
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is PigeonError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            StringUtils.joinCause("Cause: ", ", Stacktrace: ", Log.getStackTraceString(e), e.cause)
                        )
                    }
                }
                reply.reply(result)
            }
            else -> {
                // The first message element is a feature name, and the reply is a one-element list
                // with WebViewFeature's support answer.
                val value = (message as List<Any?>)[0] as String
                val result: List<Any?> = try {
                    listOf(WebViewFeature.isFeatureSupported(value))
                } catch (e: Throwable) {
                    if (e is PigeonError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            StringUtils.joinCause("Cause: ", ", Stacktrace: ", Log.getStackTraceString(e), e.cause)
                        )
                    }
                }
                reply.reply(result)
            }
        }
    }

    // Once the Dart side reports "syncReady", a pending push payload is delivered.
    override fun handleCall(result: MethodResult, call: MethodCall) {
        // Kind 9 delivers a pending token and every other kind delivers pending tap arguments. A
        // pending value is cleared only when its channel exists, so a payload stored before the
        // channel appears stays for a later syncReady.
        when (kind) {
            9 -> {
                if ("syncReady" == call.method) {
                    val token = PushState.pendingToken
                    if (token != null) {
                        val channel = PushState.tokenChannel
                        if (channel != null) {
                            // Cleared before posting, so a second syncReady does not deliver the
                            // same token again.
                            PushState.pendingToken = null
                            val map = HashMap<String, Any?>()
                            map["token"] = token
                            // Delivery is posted to the main handler rather than run inline; the
                            // runnable gets 1 here and 0 in the tap branch.
                            PushState.mainHandler.post(PushCallbackRunnable(channel, map, 1))
                        }
                    }
                }
                // success(null) is sent for every method name, not only syncReady, so no call is
                // answered as not implemented.
                result.success(null)
            }
            else -> {
                if ("syncReady" == call.method) {
                    val pending = PushState.pendingArguments
                    if (pending != null) {
                        val channel = PushState.tapChannel
                        if (channel != null) {
                            PushState.pendingArguments = null
                            // The runnable is given a copy, not the shared pending map itself.
                            val map = HashMap(pending)
                            PushState.mainHandler.post(PushCallbackRunnable(channel, map, 0))
                        }
                    }
                }
                result.success(null)
            }
        }
    }

    // Response from the Dart side; a list of more than one element carries an error.
    override fun reply(response: Any?) {
        // A one-element list is a success and is ignored. Any response that is not a list is
        // treated as a failure to reach the channel and reported as channel-error.
        if (response is List<*>) {
            if (response.size > 1) {
                val code = response[0] as String
                val message = response[1] as String
                // details may be null, as the nullable cast allows.
                val details = response[2] as String?
                ErrorReporter.report(PigeonError(code, message, details))
                return
            }
            return
        }
        ErrorReporter.report(StringUtils.connectionError(
            "channel-error",
            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory'.",
            ""
        ))
    }
}
