/*
 * Adapts one object to many callback, provider and parser interfaces by holding an untyped target
 * and casting it to whatever type each method needs, so an instance can serve only the methods
 * that match what its target holds. The integer tag picks the branch in the few methods that
 * switch on it: model loader building, menu mode changes and menu item selection. In the
 * single-argument constructor, the tag also picks which fresh target is created. Barcode accessors
 * copy fields of a BarcodeRecord target into Barcode value objects, and DASH loader callbacks
 * build LoadEventInfo records and drive a DashMediaSource's manifest state. Text-input methods
 * update a TextInputPlugin's editing state and input target, while the rest encode streams to
 * files, update digests, parse subtitle boxes or run a stored suspend block as a flow.
 */
package app.wrapper

import mlkit.ModelType
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import androidx.camera.core.Logger
import merged.WrappedValue
import mlkit.LoggingOptions
import com.google.common.base.Preconditions
import mlkit.BarcodeRecord
import mlkit.LoggingEventSupplier
import merged.ValueTriple

import androidx.media3.exoplayer.dash.DashManifestStaleException
import androidx.media3.exoplayer.source.LoadEventInfo

import androidx.media3.exoplayer.upstream.ParsingLoadable


import merged.InputTarget

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.Window

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManagerMenuProvider
import androidx.work.impl.WorkDatabase_Impl

import androidx.camera.video.internal.VideoEncoderSession

import androidx.media3.common.ParserException

import merged.LoaderDependency
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import app.mediautil.ParsableByteArray

import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.app.AppCompatDelegateImpl

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList


import merged.SevenValues

import mlkit.LoggingEventBuilder

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import flow.SafeCollector
import io.flutter.embedding.engine.systemchannels.TextInputChannel
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.editing.InputTargetType
import io.flutter.plugin.editing.ListenableEditingState
import io.flutter.plugin.editing.MinMaxInspector
import io.flutter.plugin.editing.TextInputPlugin
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import androidx.camera.core.impl.utils.futures.FutureCallback
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import javax.inject.Provider
import merged.InsertionAdapter
import merged.SingleValue
import merged.StringPair
import mlkit.BarcodeModels
import mlkit.Factory
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.webvtt.WebvttCueParser
import cues.CueBuilder
import cues.CueBundle
import merged.AudioEventTask
import merged.KindedParser
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.LocalUriFetcher
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ResourceLoader
import merged.KindedModelLoader
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import merged.OwnerListener

// The tag selects which behaviour a shared callback method uses and what the target holds.
class TaggedDelegate(@JvmField val tag: Int, @JvmField var target: Any?) : FutureCallback, Provider, Factory, LoggingEventSupplier, BarcodeSource, ModelLoaderFactory, Encoder, UriLoader.LocalUriFetcherFactory, Subtitle, MenuPresenter.Callback, MenuBuilder.Callback, Option.CacheKeyUpdater, Loader.Callback, SubtitleParser, Flow<Any?> {
    /**
     * Discards flag and leaves target null, so every method that casts target fails until a target
     * is assigned through the public var.
     */
    constructor(tag: Int, flag: Boolean) : this(tag, null)

    /**
     * Fixes the tag at 9 and holds the database itself as the target.
     */
    constructor(database: WorkDatabase_Impl) : this(9, database) {
        InsertionAdapter(database, 3)
    }

    /**
     * Tags 18, 19 and 28 get their own targets: an 8-byte buffer, an access-ordered map and a
     * parser. Every other tag falls back to LoaderDependency(7).
     */
    constructor(tag: Int) : this(tag, null) {
        when (tag) {
            18 -> {
                // Eight bytes hold exactly one Long, which update writes at position 0 before
                // hashing the whole backing array.
                target = ByteBuffer.allocate(8)
            }

            19 -> {
                // With access order true, iteration follows the most recent access rather than
                // insertion order.
                target = LinkedHashMap<Any, Any>(0, 0.75f, true)
            }

            28 -> {
                // parse resets and reuses this single ParsableByteArray on every call instead of
                // allocating a new one.
                target = ParsableByteArray()
            }

            else -> {
                target = LoaderDependency(7)
            }
        }
    }

    /**
     * Tag 29 keeps the suspend block as target; collect casts target back to this function type
     * before invoking it.
     */
    constructor(block: suspend (SafeCollector) -> Unit) : this(29, block)

    /**
     * Reports a manifest load start to the source's dispatcher. The event record is built
     * differently for the first attempt and for retries.
     */
    override fun onLoadStarted(load: Loader.Loadable?, loadingStartedMs: Long, elapsedRealtimeMs: Long, retryCount: Int) {
        load as ParsingLoadable
        val source = target as DashMediaSource

        val loadEventInfo: LoadEventInfo
        if (retryCount == 0) {
            // On the first attempt only the data spec and the start time are recorded.
            loadEventInfo = LoadEventInfo(load.dataSpec, loadingStartedMs)
        } else {
            // On a retry, the data source's last opened URI, its response headers and its bytes
            // read are added to the record.
            val dataSource = load.dataSource

            loadEventInfo = LoadEventInfo(
                load.dataSpec,
                dataSource.lastOpenedUri,
                dataSource.lastResponseHeaders,
                loadingStartedMs,
                elapsedRealtimeMs,
                dataSource.bytesRead,
            )
        }
        // Track type -1, null format fields and the sentinel for both media start and end times
        // are passed, and the retry count is forwarded unchanged.
        source.manifestEventDispatcher.loadStarted(loadEventInfo, load.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount)
    }

    /**
     * The barcode accessors read straight from the BarcodeRecord target. Those with nested values
     * return null when the record's field is null and otherwise copy its fields into a new object.
     */
    override fun getDisplayValue(): String? {
        return (target as BarcodeRecord).displayValue
    }

    /**
     * Builds a LocalUriFetcher over the ContentResolver target with the fixed value 1. The
     * UriLoader created by build(factory) for untagged cases is given this object as its fetcher
     * factory.
     */
    override fun build(uri: Uri?): DataFetcher {
        return LocalUriFetcher(1, uri, target as ContentResolver)
    }

    override fun getRawBytes(): ByteArray? {
        return (target as BarcodeRecord).rawBytes
    }

    override fun getCornerPoints(): Array<Point>? {
        return (target as BarcodeRecord).cornerPoints
    }

    override fun getEmail(): Barcode.Email? {
        val email = (target as BarcodeRecord).email ?: return null
        return Barcode.Email(email.type, email.address, email.subject, email.body)
    }

    override fun getGeoPoint(): Barcode.GeoPoint? {
        val geoPoint = (target as BarcodeRecord).geoPoint ?: return null
        return Barcode.GeoPoint(geoPoint.lat, geoPoint.lng)
    }

    /**
     * The factory argument is never read. Only the tag decides which loader is returned.
     */
    override fun build(factory: MultiModelLoaderFactory?): ModelLoader {
        // Tags 10 and 11 wrap their targets; any other tag makes a UriLoader that refers back to this
        // object.
        return when (tag) {
            10 -> KindedModelLoader(1, target as LoaderDependency)
            // The Resources target is wrapped with the shared unit loader as the delegate.
            11 -> ResourceLoader((target as Resources), UnitModelLoader.INSTANCE)
            else -> UriLoader(this)
        }
    }

    /**
     * Dispatches on tag because three kinds of menu owner route their MenuBuilder callbacks
     * through this one method.
     */
    override fun onMenuModeChange(menu: MenuBuilder?) {
        when (tag) {
            17 -> {
                val actionBar = target as ToolbarActionBar
                val callback = actionBar.mWindowCallback

                // While the toolbar's overflow menu shows, the panel is reported closed. Otherwise it
                // is reported opened only if the callback agrees to prepare it.
                if (actionBar.mDecorToolbar.mToolbar.isOverflowMenuShowing()) {
                    // Uses menu!!, so a null menu throws here in either branch.
                    callback.onPanelClosed(108, menu!!)
                } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu!!)) {
                    callback.onMenuOpened(108, menu)
                }
            }

            23 -> {
                // Forwards only when the ActionMenuView has a callback installed; otherwise the
                // change is dropped.
                val callback = (target as ActionMenuView).mMenuBuilderCallback
                if (callback != null) {
                    callback.onMenuModeChange(menu)
                }
            }

            else -> {
                // Every tag other than 17 and 23 treats the target as a Toolbar.
                val toolbar = target as Toolbar
                val presenter = toolbar.mMenuView.mPresenter

                // A missing presenter counts as the overflow not showing, so the menu providers
                // are still asked to prepare the menu.
                val isMenuVisible = presenter?.isOverflowMenuShowing() ?: false
                if (!isMenuVisible) {
                    // Each registered provider is cast to FragmentManagerMenuProvider, and its
                    // fragment manager prepares the options menu. Iterating a copy-on-write list
                    // walks a snapshot, so changes to the list during the loop do not disturb it.
                    for (listener in toolbar.mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<*>) {
                        val provider: FragmentManagerMenuProvider = listener as FragmentManagerMenuProvider
                        provider.fragmentManager.dispatchPrepareOptionsMenu(menu)
                    }
                }
                val layoutChangeListener = toolbar.mMenuBuilderCallback
                // The Toolbar's own callback is notified whether or not the overflow was showing.
                layoutChangeListener?.onMenuModeChange(menu)
            }
        }
    }

    // Runs the stored block with a collector bound to the caller's context and releases it afterwards.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The collector is wrapped together with the context of the coroutine that calls collect.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (target as suspend (SafeCollector) -> Unit).invoke(safeCollector)
        } finally {
            // release sits in finally, so it runs even when the block throws or the coroutine is
            // cancelled.
            safeCollector.release()
        }
    }

    /**
     * Returns the constant 2 for every tag and every target.
     */
    override fun getCueReplacementBehavior(): Int {
        return 2
    }

    override fun getWifi(): ValueTriple? {
        // Returns null when the record has no wifi value; otherwise its encryption type, SSID and
        // password go into a ValueTriple in that order.
        val wifi = (target as BarcodeRecord).wifi ?: return null

        return ValueTriple(wifi.encryptionType, wifi.ssid, wifi.password)
    }

    /**
     * Logs the error first. It then posts an AudioEventTask of kind 8 carrying the exception to
     * the dispatcher's handler, and with no handler the error is only logged.
     */
    fun onAudioSinkError(exception: Exception?) {
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", exception)
        val eventDispatcher: AudioRendererEventListener.EventDispatcher = (target as MediaCodecAudioRenderer).eventDispatcher
        val handler = eventDispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(eventDispatcher, exception, 8))
        }
    }

    /**
     * Switches the plugin to a new framework client. The configuration, input target and editable
     * are all replaced, and a restart is left pending.
     */
    fun attachInputConnection(clientId: Int, config: TextInputChannel.Configuration) {
        val plugin = target as TextInputPlugin
        // Runs before the configuration is replaced, while the old one is still in place.
        plugin.notifyViewExited()
        plugin.configuration = config

        plugin.inputTarget = InputTarget(clientId, 9, InputTargetType.FRAMEWORK_CLIENT)

        // The plugin stops listening to the old editable before it is replaced and is added to the
        // new one at the end, so only the current editable notifies it.
        plugin.mEditable.removeEditingStateListener(plugin)

        // When the configuration has no autofill settings, the new editable is built with a null
        // edit state.
        plugin.mEditable = ListenableEditingState((config.autofill?.editState as TextInputChannel.TextEditState?), plugin.mView)
        plugin.updateAutofillConfigurationIfNeeded(config)
        // Leaves a restart pending, so the next updateEditingState skips its comparison and
        // restarts input.
        plugin.mRestartInputPending = true

        if (plugin.inputTarget.type == InputTargetType.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
            plugin.isInputConnectionLocked = false
        }

        // Clears the cached client rect; updateTransform sets it again.
        plugin.lastClientRect = null
        plugin.mEditable.addEditingStateListener(plugin)
    }

    /**
     * Maps a width by height rectangle through a 4x4 transform held in 16 doubles and stores its
     * bounding box, scaled by screen density, as the plugin's client rect.
     */
    fun updateTransform(width: Double, height: Double, transform: DoubleArray) {
        val plugin = target as TextInputPlugin
        val bounds = DoubleArray(4)
        // The transform counts as affine when entries 3 and 7 are zero and entry 15 is one. The
        // flag is handed to MinMaxInspector together with the transform.
        val isAffine = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0

        // The image of corner (0,0) is the translation, entries 12 and 13, divided by entry 15. It
        // seeds both the minimum and the maximum of each axis.
        val translateX = transform[12] / transform[15]
        val translateY = transform[13] / transform[15]

        // bounds is laid out as minX, maxX, minY, maxY, which is the order the Rect below reads it
        // in.
        bounds[0] = translateX
        bounds[1] = translateX

        bounds[2] = translateY
        bounds[3] = translateY

        val boundsUpdater = MinMaxInspector(isAffine, transform, bounds)

        // The other three corners go to the inspector that holds bounds; the origin corner is
        // already covered by the seed values.
        boundsUpdater.inspect(width, 0.0)
        boundsUpdater.inspect(width, height)
        boundsUpdater.inspect(0.0, height)

        val displayMetrics = plugin.mView.context.resources.displayMetrics
        val density = displayMetrics.density
        // Left and top are truncated toward zero, while right and bottom are rounded up with ceil.
        // For example, minX 10.4 and maxX 20.2 at density 2 give left 20 and right 41.
        plugin.lastClientRect = Rect(
            (bounds[0] * density.toDouble()).toInt(),
            (bounds[2] * density.toDouble()).toInt(),
            ceil((bounds[1] * density.toDouble())).toInt(),
            ceil((bounds[3] * density.toDouble())).toInt(),
        )
    }

    /**
     * Records the framework's new editing state and applies it to the editable. Input is restarted
     * when a restart was already pending or the composing text has changed.
     */
    fun updateEditingState(state: TextInputChannel.TextEditState) {
        val editable = target as TextInputPlugin
        val view = editable.mView

        // A restart that is already pending is not re-examined; it is carried out below.
        if (!editable.mRestartInputPending) {
            val lastState = editable.mLastKnownFrameworkTextEditingState
            // The comparison needs a previous state with a non-empty composing region. Otherwise
            // the flag stays false and no restart happens.
            if (lastState != null) {
                val start = lastState.composingStart
                if (start >= 0) {
                    val end = lastState.composingEnd
                    if (end > start) {
                        val length = end - start
                        val newEnd = state.composingEnd
                        val newStart = state.composingStart
                        var changed = true

                        // Regions of different length count as changed, and equal lengths are
                        // compared character by character. For example, old "ab" at 3..5 and new
                        // "ab" at 0..2 match, so there is no restart, while "ab" against "ac"
                        // stops at index 1 with changed still true.
                        if (length == newEnd - newStart) {
                            var index = 0
                            while (true) {
                                if (index >= length) {
                                    changed = false
                                    break
                                } else if (lastState.text[index + start] != state.text[index + newStart]) {
                                    break
                                } else {
                                    index++
                                }
                            }
                        }
                        editable.mRestartInputPending = changed
                    }
                }
            }
        }

        // The state is recorded before it is applied, so the next call compares against it.
        editable.mLastKnownFrameworkTextEditingState = state
        editable.mEditable.setEditingState(state)

        // Input restarts at most once per call, and the flag is then cleared. This covers both a
        // restart left pending by attachInputConnection and a change found above.
        if (editable.mRestartInputPending) {
            editable.mImm.restartInput(view)
            editable.mRestartInputPending = false
        }
    }

    fun setFocus(focus: Int, hasFocus: Boolean) {
        val editable = target as TextInputPlugin
        val inputTarget = editable.mView

        // Gaining focus requests view focus and restarts input for the virtual-display client.
        // Losing focus switches to the physical-display client and clears lastInputConnection.
        if (hasFocus) {
            inputTarget.requestFocus()

            editable.inputTarget = InputTarget(focus, 9, InputTargetType.VIRTUAL_DISPLAY_PLATFORM_VIEW)
            editable.mImm.restartInput(inputTarget)
            // The restart just issued satisfies any restart that was pending.
            editable.mRestartInputPending = false
        } else {
            editable.inputTarget = InputTarget(focus, 9, InputTargetType.PHYSICAL_DISPLAY_PLATFORM_VIEW)
            editable.lastInputConnection = null
        }
    }

    /**
     * Builds a logging event whose model type depends on whether the bundled model is available.
     * The scanner options target is wrapped first in WrappedValue and then in LoggingOptions, and
     * the builder is returned in a ValueTriple with 0.
     */
    override fun buildEvent(): ValueTriple {
        val builder = LoggingEventBuilder()
        builder.modelType = if (BarcodeModels.isBundledModelAvailable()) ModelType.TYPE_THICK else ModelType.TYPE_THIN

        val options = target as BarcodeScannerOptions
        builder.options = LoggingOptions(WrappedValue(0, false).apply { value = options })
        return ValueTriple(builder, 0)
    }

    /**
     * Forwards the menu to the AppCompatDelegateImpl target; isVisible is not read.
     */
    override fun onCloseMenu(menu: MenuBuilder?, isVisible: Boolean) {
        (target as AppCompatDelegateImpl).checkCloseActionMenu(menu)
    }

    /**
     * Handles a finished manifest load. It reports the load, then rejects out-of-sync or stale
     * dynamic manifests with either a delayed reload or a stored error. Otherwise it installs the
     * manifest, advances the period ids, updates the manifest URI, and then either starts clock
     * synchronisation or processes the manifest.
     */
    override fun onLoadCompleted(load: Loader.Loadable?, loadingStartedMs: Long, elapsedRealtimeMs: Long) {
        load as ParsingLoadable
        val source = target as DashMediaSource

        val loadEventInfo = LoadEventInfo(
            load.dataSpec,
            load.dataSource.lastOpenedUri,
            load.dataSource.lastResponseHeaders,
            loadingStartedMs,
            elapsedRealtimeMs,
            load.dataSource.bytesRead
        )

        source.manifestEventDispatcher.loadCompleted(loadEventInfo, load.type)

        val manifest = load.result as DashManifest
        val previousManifest = source.manifest
        // Is zero when no manifest has been loaded yet, so the loop below does nothing. Otherwise
        // the loop reads source.manifest, which still holds the previous manifest until it is
        // replaced further down.
        val periodCount = if (previousManifest == null) 0 else previousManifest.periods.size

        val firstLoadedStart = manifest.getPeriod(0).startMs
        var newPeriodDiffCount = 0

        // Counts the leading periods of the previous manifest that start before the first period
        // of the new one. For example, previous starts 0, 10, 20 and new first start 20 give 2;
        // that count is added to source.firstPeriodId.
        while ((newPeriodDiffCount < periodCount) && (source.manifest.getPeriod(newPeriodDiffCount).startMs < firstLoadedStart)) {
            newPeriodDiffCount++
        }

        if (manifest.dynamic) {
            var retry = true
            // Out of sync means the previous manifest, less its dropped leading periods, still has
            // more periods than the new one. For example, 5 previous periods with 1 dropped leave
            // 4, which exceeds a new manifest with 3.
            if (periodCount - newPeriodDiffCount > manifest.periods.size) {
                androidx.media3.common.util.Log.w("DashMediaSource", "Loaded out of sync manifest")
            } else if ((source.expiredManifestPublishTimeUs == -9223372036854775807L) || ((manifest.publishTimeMs * 1000L) > source.expiredManifestPublishTimeUs)) {
                source.staleManifestReloadAttempt = 0
                retry = false
            } else {
                androidx.media3.common.util.Log.w("DashMediaSource", "Loaded stale dynamic manifest: " + manifest.publishTimeMs + ", " + source.expiredManifestPublishTimeUs)
            }
            if (retry) {
                // The post-increment compares the attempt count before this retry with the allowed
                // limit. The delay grows by one second per attempt and is capped at 5000 ms:
                // attempt 1 waits 0 ms, attempt 3 waits 2000 ms, attempt 7 waits 5000 ms. When the
                // limit is used up, an error object is stored in source.manifestFatalError instead.
                if (source.staleManifestReloadAttempt++ < source.loadErrorHandlingPolicy.getMinimumLoadableRetryCount(load.type)) {
                    source.handler.postDelayed(
                        source.refreshManifestRunnable,
                        min((source.staleManifestReloadAttempt - 1) * 1000, 5000).toLong()
                    )
                } else {
                    source.manifestFatalError = DashManifestStaleException()
                }
                // A rejected manifest returns here, before source.manifest is replaced, so the last
                // accepted manifest stays in use.
                return
            }
        }

        source.manifest = manifest
        // Once any loaded manifest is not dynamic, source.manifestLoadPending stays false for good, because it is
        // ANDed with each new value.
        source.manifestLoadPending = manifest.dynamic and source.manifestLoadPending
        source.manifestLoadStartTimestampMs = loadingStartedMs - elapsedRealtimeMs
        source.manifestLoadEndTimestampMs = loadingStartedMs
        // Advances by the number of leading periods dropped. For example, firstPeriodId 5 with 2
        // periods dropped becomes 7.
        source.firstPeriodId += newPeriodDiffCount

        // manifestUri is read and written under manifestUriLock. It changes only when this load
        // fetched the URI currently in use, taking the manifest's own location first and otherwise
        // the last opened URI, which checkNotNull requires to be non-null.
        synchronized(source.manifestUriLock) {
            if (load.dataSpec.uri == source.manifestUri) {
                val uri2: Uri? = source.manifest.location

                source.manifestUri = uri2 ?: Preconditions.checkNotNull(load.dataSource.lastOpenedUri)
            }
        }

        val currentManifest = source.manifest
        // Clock synchronisation runs only for dynamic manifests, and only while no offset is
        // stored in source.elapsedRealtimeOffsetMs yet. Every branch below returns early, so source.processManifest(true) at the end
        // is reached only when no sync is needed.
        if (currentManifest.dynamic && source.elapsedRealtimeOffsetMs == -9223372036854775807L) {
            val utcTiming: StringPair? = currentManifest.utcTiming
            if (utcTiming != null) {
                val schemeIdUri = utcTiming.first

                if (Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:direct:2014")
                    || Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:direct:2012")
                ) {
                    try {
                        // The direct schemes carry the time inline. It is parsed and then made
                        // relative to the load start time stored in source.manifestLoadEndTimestampMs. A parse failure goes
                        // to source.onUtcTimestampResolutionError instead of throwing.
                        source.elapsedRealtimeOffsetMs = Util.parseXsDateTime(utcTiming.second) - source.manifestLoadEndTimestampMs
                        source.processManifest(true)
                    } catch (e: ParserException) {
                        source.onUtcTimestampResolutionError(e)
                    }
                } else if (Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:http-iso:2014")
                    || Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:http-iso:2012")
                ) {
                    // Both HTTP scheme families hand the timing element and a parser to
                    // resolveUtcTimingElementHttp. The iso variants use Iso8601Parser and the
                    // xsdate variants use KindedParser(28).
                    source.resolveUtcTimingElementHttp(utcTiming, DashMediaSource.Iso8601Parser())
                } else if (Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2014")
                    || Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2012")
                ) {
                    source.resolveUtcTimingElementHttp(utcTiming, KindedParser(28))
                } else if (Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:ntp:2014")
                    || Objects.equals(schemeIdUri, "urn:mpeg:dash:utc:ntp:2012")
                ) {
                    source.loadNtpTimeOffset()
                } else {
                    // Unknown schemes go through the same error callback as a parse failure, as an
                    // IOException.
                    source.onUtcTimestampResolutionError(IOException("Unsupported UTC timing scheme"))
                }

                return
            }
            // With no UTC timing element at all, source.loadNtpTimeOffset() handles the sync, just as the ntp
            // schemes do.
            source.loadNtpTimeOffset()
            return
        }
        source.processManifest(true)
    }

    /**
     * The subtitle has a single event at time 0. Index 0 is next for any negative time, and -1 is
     * returned for any time from 0 on.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return if (timeUs < 0) 0 else -1
    }

    override fun getPhone(): Barcode.Phone? {
        val phone = (target as BarcodeRecord).phone ?: return null
        return Barcode.Phone(phone.number, phone.type)
    }

    override fun getDriverLicense(): Barcode.DriverLicense? {
        val license = (target as BarcodeRecord).driverLicense ?: return null
        return Barcode.DriverLicense(
            license.documentType,
            license.firstName,
            license.middleName,
            license.lastName,
            license.gender,
            license.addressStreet,
            license.addressCity,
            license.addressState,
            license.addressZip,
            license.licenseNumber,
            license.issueDate,
            license.expiryDate,
            license.birthDate,
            license.issuingCountry,
        )
    }

    /**
     * A failed encoder configuration is logged and the session is terminated at once.
     */
    override fun onFailure(throwable: Throwable?) {
        Logger.w("VideoEncoderSession", "VideoEncoder configuration failed.", throwable)
        (target as VideoEncoderSession).terminateNow()
    }

    /**
     * Asks the Provider target for a Context on each call and builds a new SchemaManager with a
     * fixed name and the class's schema version.
     */
    override fun get(): Any {
        val context = (target as Provider).get() as Context
        return SchemaManager(
            context,
            "com.google.android.datatransport.events",
            SchemaManager.SCHEMA_VERSION
        )
    }

    override fun getFormat(): Int {
        return (target as BarcodeRecord).format
    }

    override fun getUrl(): StringPair? {
        val url = (target as BarcodeRecord).url ?: return null
        // The title goes first and the URL second, followed by the constants 4 and false.
        return StringPair(url.title, url.url, 4, false)
    }

    /**
     * Copies the whole InputStream into file through a 64 KiB array borrowed from the pool.
     * Returns true only when copying and the explicit close both succeed.
     */
    override fun encode(source: Any?, file: File, options: Options?): Boolean {
        source as InputStream

        val arrayPool = target as LruArrayPool

        // 65536 bytes is 64 KiB. The array goes back to the pool in finally whatever the outcome.
        val byteArray = arrayPool.get(65536, ByteArray::class.java) as ByteArray

        var success = false
        var fileOutputStream: OutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = source.read(byteArray)
                // -1 marks end of stream. Each write uses the count just read, because the array
                // may be only partly filled.
                if (read == -1) {
                    break
                }
                fileOutputStream.write(byteArray, 0, read)
            }
            fileOutputStream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // The close in finally also covers a failure before the explicit close, and any
            // exception it raises is ignored.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e: IOException) {
                }
            }

            arrayPool.put(byteArray)
        }
        return success
    }

    /**
     * Hashes the key bytes first, then the value as 8 big-endian bytes written into the shared
     * buffer. For example, the value 1 adds seven zero bytes followed by 0x01.
     */
    override fun update(bytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
        val longValue = value as Long
        messageDigest.update(bytes)

        val buffer = target as ByteBuffer
        // Locking the shared buffer keeps concurrent callers from overwriting each other's bytes
        // between putLong and array.
        synchronized(buffer) {
            (buffer as Buffer).position(0)

            messageDigest.update(buffer.putLong(longValue).array())
        }
    }

    override fun getEventTime(index: Int): Long {
        // Only index 0 exists, matching getEventTimeCount; any other index fails this
        // precondition.
        Preconditions.checkArgument(index == 0)
        return 0
    }

    /**
     * Returns true whether or not the window has a callback to notify.
     */
    override fun onOpenSubMenu(menu: MenuBuilder?): Boolean {
        val callback = (target as AppCompatDelegateImpl).mWindow.callback

        if (callback != null) {
            callback.onMenuOpened(108, menu!!)
        }
        return true
    }

    /**
     * Casts the second and third slots of the ValueTriple target and passes them on.
     */
    override fun create(): Any {
        val triple = target as ValueTriple
        return d4.k(triple.second as d4.n_2, triple.third as EventChannel)
    }

    /**
     * Returns the smallest axis-aligned rect holding every corner point, or null when the record
     * has no corner points. For example, corners (1,5), (4,2) and (3,8) give Rect(1,2,4,8).
     */
    override fun getBoundingBox(): Rect? {
        val barcode = target as BarcodeRecord
        if (barcode.cornerPoints == null) return null
        var left: Int = Int.MAX_VALUE
        var top: Int = Int.MAX_VALUE

        var right: Int = Int.MIN_VALUE
        var bottom: Int = Int.MIN_VALUE

        for (i in 0..<barcode.cornerPoints.size) {
            val point = barcode.cornerPoints[i]

            left = min(left, point.x)
            right = max(right, point.x)

            top = min(top, point.y)
            bottom = max(bottom, point.y)
        }
        return Rect(left, top, right, bottom)
    }

    /**
     * Decides whether a failed manifest load is retried, and after how long. It then reports the
     * error with a flag saying whether the failure is final.
     */
    override fun onLoadError(
        load: Loader.Loadable?, loadingStartedMs: Long, elapsedRealtimeMs: Long,
        error: IOException?, errorCount: Int,
    ): Loader.LoadErrorAction {
        load as ParsingLoadable
        val source = target as DashMediaSource

        val loadEventInfo = LoadEventInfo(
            load.dataSpec,
            load.dataSource.lastOpenedUri,
            load.dataSource.lastResponseHeaders,
            loadingStartedMs,
            elapsedRealtimeMs,
            load.dataSource.bytesRead,
        )
        val dataType = load.type

        var retryExceptionRef: Throwable? = error
        var behavior: Long

        // Walks the cause chain of the exception. Any cause of the listed types, or a DataSourceException with
        // code 2008, ends the search with the sentinel value, which selects Loader.DONT_RETRY_FATAL instead of a
        // timed retry. When the chain runs out, the delay is (errorCount - 1) seconds, capped at
        // 5000 ms. For example, errorCount 3 gives 2000 ms.
        while (true) {
            if (retryExceptionRef == null) {
                behavior = min((errorCount - 1) * 1000, 5000).toLong()
                break
            } else if ((retryExceptionRef is ParserException) || (retryExceptionRef is FileNotFoundException)
                || (retryExceptionRef is HttpDataSource.CleartextNotPermittedException) || (retryExceptionRef is Loader.UnexpectedLoaderException)
            ) {
                behavior = -9223372036854775807L
                break
            } else if (retryExceptionRef is DataSourceException
                && retryExceptionRef.reason == 2008
            ) {
                behavior = -9223372036854775807L
                break
            } else {
                retryExceptionRef = retryExceptionRef.cause
            }
        }

        // The sentinel becomes the fatal action; any other value is a retry delay in milliseconds.
        val loadErrorAction = if (behavior == -9223372036854775807L) {
            Loader.DONT_RETRY_FATAL
        } else {
            Loader.LoadErrorAction(behavior, 0, false)
        }

        // The last argument is true exactly when the chosen action does not retry.
        source.manifestEventDispatcher.loadError(loadEventInfo, dataType, error, !loadErrorAction.isRetry())

        return loadErrorAction
    }

    override fun getRawValue(): String? {
        return (target as BarcodeRecord).rawValue
    }

    override fun onSuccess(result: Any?) {
    }

    /**
     * Start and end are each wrapped only when present, so either may be null in the result.
     */
    override fun getCalendarEvent(): SevenValues? {
        val event = (target as BarcodeRecord).calendarEvent ?: return null

        val start = if (event.start == null) {
            null
        } else {
            SingleValue(event.start.rawValue, 3)
        }

        val end = if (event.end != null) {
            SingleValue(event.end.rawValue, 3)
        } else {
            null
        }

        return SevenValues(
            event.summary,
            event.description,
            event.location,
            event.organizer,
            event.status,
            start,
            end,
            9,
        )
    }

    override fun getValueType(): Int {
        return (target as BarcodeRecord).valueType
    }

    /**
     * Reads top-level MP4 boxes from the given slice of data. Boxes of one type are split into
     * child boxes that yield one cue each, and other boxes are skipped by their declared size. All
     * cues are emitted together in a single CuesWithTiming with sentinel timing values.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, options: SubtitleParser.OutputOptions?, output: Consumer?) {
        val parsable = target as ParsableByteArray

        // The slice ends at offset + length and reading starts at offset, so with offset 4 and
        // length 20 the loop reads bytes 4 to 23.
        parsable.reset(length + offset, data)
        parsable.setPosition(offset)

        val cueList: MutableList<CueBundle?> = ArrayList()

        while (parsable.bytesLeft() > 0) {
            Preconditions.checkArgument(parsable.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.")
            // Each box opens with a 4-byte size that includes its own 8-byte header, followed by a
            // 4-byte type.
            var mp4ChunkSize = parsable.readInt()

            if (parsable.readInt() == 1987343459) {
                // Drops the header so that only child bytes are counted. For example, a 40-byte
                // box leaves 32.
                mp4ChunkSize -= 8

                var cueText: CharSequence? = null
                var cueBuilder: CueBuilder? = null

                while (mp4ChunkSize > 0) {
                    Preconditions.checkArgument(mp4ChunkSize >= 8, "Incomplete vtt cue box header found.")
                    val boxSizeOfSubCue = parsable.readInt()

                    val boxTypeOfSubCue = parsable.readInt()
                    mp4ChunkSize -= 8
                    // A child's payload is its size minus its 8-byte header; for example, a
                    // 20-byte child has 12 payload bytes. The payload is decoded as UTF-8 and then
                    // skipped.
                    val textPayloadLength = boxSizeOfSubCue - 8

                    val vttCuePayload = parsable.data
                    val vttCuePayloadOffset = parsable.position
                    val vttCuePayloadString = String(vttCuePayload, vttCuePayloadOffset, textPayloadLength, StandardCharsets.UTF_8)
                    parsable.skipBytes(textPayloadLength)
                    mp4ChunkSize -= textPayloadLength

                    // One child type supplies cue settings and another supplies text; any other
                    // child is decoded but ignored. A later child of the same type replaces an
                    // earlier one.
                    if (boxTypeOfSubCue == 1937011815) {
                        val mp4WebVttCueParameters = WebvttCueParser.WebvttCueInfoBuilder()
                        WebvttCueParser.parseCueSettingsList(vttCuePayloadString, mp4WebVttCueParameters)
                        cueBuilder = mp4WebVttCueParameters.toCueBuilder()
                        continue
                    }
                    if (boxTypeOfSubCue == 1885436268) {
                        val textType = vttCuePayloadString.trim { it <= ' ' }
                        cueText = WebvttCueParser.parseCueText(Collections.EMPTY_LIST, null, textType)
                    }
                }

                // A box with no text child yields a cue with empty text.
                val finalCueCharSequence: CharSequence = cueText ?: ""

                val cue: CueBundle
                // When a settings child was seen, the text is set on that builder and its bitmap
                // is cleared before building.
                if (cueBuilder != null) {
                    cueBuilder.text = finalCueCharSequence
                    cueBuilder.bitmap = null
                    cue = cueBuilder.build()
                } else {
                    // build text-only cue
                    val cueBuilderObj = WebvttCueParser.WebvttCueInfoBuilder()
                    cueBuilderObj.text = finalCueCharSequence
                    cue = cueBuilderObj.toCueBuilder().build()
                }

                cueList.add(cue)
                continue
            }
            // A non-matching box is skipped whole: its size minus the 8 header bytes already read.
            mp4ChunkSize -= 8
            parsable.skipBytes(mp4ChunkSize)
        }

        // output!! requires a consumer. An empty list is still delivered when no box matched.
        output!!.accept(
            CuesWithTiming(
                -9223372036854775807L,
                -9223372036854775807L, cueList
            )
        )
    }

    /**
     * Only tag 23 can report an item as handled; tag 17 and every other tag return false.
     */
    override fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem?): Boolean {
        return when (tag) {
            17 -> false
            23 -> {
                val listener = (target as ActionMenuView).mOnMenuItemClickListener
                if (listener != null) {
                    // The listener's owner is cast to Toolbar, and its menu host gets the first
                    // try. Failing that, the toolbar's own click listener, whose owner is cast to
                    // ToolbarActionBar, forwards the item to the window callback.
                    val toolbar = (listener as OwnerListener).owner as Toolbar

                    if (toolbar.mMenuHostHelper.onMenuItemSelected(item)) {
                        true
                    } else {
                        val clickListener = toolbar.mOnMenuItemClickListener
                        if (clickListener != null) {
                            val callback = ((clickListener as OwnerListener).owner as ToolbarActionBar).mWindowCallback

                            callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item!!)
                        } else {
                            false
                        }
                    }
                } else {
                    false
                }
            }

            else -> false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Any?> {
        // Times before the single event at 0 give no cues. From 0 on, the whole target list is
        // returned.
        return if (timeUs >= 0) target as List<Any?> else Collections.EMPTY_LIST
    }

    override fun getSms(): StringPair? {
        val sms: BarcodeRecord.Sms? = (target as BarcodeRecord).sms

        // The message goes first and the phone number second, followed by the constants 3 and
        // false.
        return if (sms != null) StringPair(sms.message, sms.phoneNumber, 3, false) else null
    }

    /**
     * Forwards to the source without the released flag.
     */
    override fun onLoadCanceled(load: Loader.Loadable?, loadingStartedMs: Long, elapsedRealtimeMs: Long, released: Boolean) {
        load as ParsingLoadable

        (target as DashMediaSource).onLoadCanceled(load, loadingStartedMs, elapsedRealtimeMs)
    }

    /**
     * Copies contact info into plain value objects. The name is nested only when present, and null
     * entries in the phone, email and address arrays are skipped. Each of those arrays becomes an
     * empty list when it is null.
     */
    override fun getContactInfo(): SevenValues? {
        val contact = (target as BarcodeRecord).contactInfo ?: return null

        val name = if (contact.name == null) {
            null
        } else {
            SevenValues(
                contact.name.formattedName,
                contact.name.pronunciation,
                contact.name.prefix,
                contact.name.first,
                contact.name.middle,
                contact.name.last,
                contact.name.suffix,
                11,
            )
        }

        val organization = contact.organization
        val title = contact.title

        var idx = 0
        val phoneValues = contact.phones

        val phones: MutableList<Barcode.Phone?> = ArrayList()
        if (phoneValues != null) {
            while (idx < phoneValues.size) {
                val item = phoneValues[idx]
                if (item != null) {
                    phones.add(Barcode.Phone(item.number, item.type))
                }
                idx++
            }
        }

        val emailValues = contact.emails

        val emails: MutableList<Barcode.Email?> = ArrayList()
        if (emailValues != null) {
            idx = 0
            while (idx < emailValues.size) {
                val email = emailValues[idx]
                if (email != null) {
                    emails.add(Barcode.Email(email.type, email.address, email.subject, email.body))
                }

                idx++
            }
        }

        val urlValues = contact.urls
        // A null url array gives a new empty list. Otherwise the list is a fixed-size view over
        // the array.
        val urls = if (urlValues == null) ArrayList<String>() else Arrays.asList(*urlValues)

        idx = 0
        val addressValues = contact.addresses

        val addresses: MutableList<Barcode.Address> = ArrayList()
        if (addressValues != null) {
            val size = addressValues.size
            while (idx < size) {
                val address = addressValues[idx]
                if (address != null) {
                    val entry = Barcode.Address(address.type, address.addressLines)

                    addresses.add(entry)
                }
                idx++
            }
        }

        return SevenValues(
            name, organization, title, phones,
            emails, urls, addresses, 10,
        )
    }

    /**
     * One event, at time 0, matching getEventTime and getNextEventTimeIndex.
     */
    override fun getEventTimeCount(): Int {
        return 1
    }
}
