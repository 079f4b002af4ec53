/*
 * Holds one variant number and one target object, and each callback or helper casts target to the
 * type its branch expects, so the constructor that ran decides which methods can work. The camera
 * parts pick use-case requirements for features, search for a supported optional-feature
 * combination, and trim oversized JPEG buffers. The widget sync methods need a WidgetStore as
 * target: saveRecordWith and sendTimerAction try postJson first and, when the call fails or
 * returns a non-4xx error, add a pending record to the store through the offline helpers. Every
 * sync outcome also writes a status text to the store.
 */
package app.timer.sync

import androidx.camera.core.internal.UseCaseAdditionSimulator
import androidx.camera.core.Logger
import io.flutter.plugins.videoplayer.EventSinkHolder
import merged.WrappedValue
import com.google.common.base.Preconditions
import io.flutter.plugins.camerax.ResultCompat
import io.flutter.plugins.camerax.ResultCallback
import androidx.camera.core.UseCase
import androidx.camera.core.ImageCapture
import androidx.camera.core.SessionConfig
import androidx.camera.core.Preview
import flow.ForwardingCollector
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.CameraInfoInternal
import config.MutableOptions
import androidx.camera.core.impl.utils.futures.ListFuture
import app.widget.WidgetBreastSession
import app.widget.SaveStatus
import app.widget.TimerAction
import widget.WidgetJson
import app.widget.WidgetStore
import Y3.k
import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.widget.TextView
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.w_2
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.json.JSONException
import target.TargetOptions
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import androidx.camera.core.featuregroup.GroupableFeature
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup
import androidx.camera.core.featuregroup.impl.UseCaseType
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.camera.core.featuregroup.impl.resolver.FeatureGroupResolutionResult
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.internal.CameraUseCaseAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.FutureCallback
import kotlinx.coroutines.flow.Flow
import holders.StreamSinkHolder
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.StandardMessageCodec
import kotlinx.coroutines.flow.FlowCollector
import usecase.ConfiguredUseCase
import androidx.core.view.ContentInfoCompat
import callbacks.CompletionHolder
import callbacks.Signal
import callbacks.UpdateNotifier
import com.fluttercandies.photo_manager.permission.PermissionsListener
import io.flutter.plugins.QueuingEventSinkAndPreviewApi
import textview.TextViewHelper

/**
 * Shared implementation behind several callbacks; [variant] selects the behaviour and
 * [target] holds the object it works on. Also hosts the widget's online-first
 * record and timer sync, which queues an offline record when the API call does not succeed.
 */
class TimerSyncHandler : FutureCallback<Any?>, ContentInfoCompat.BuilderCompat, Signal, Flow<Any?>, EventChannel.StreamHandler, PermissionsListener, CallbackToFutureAdapter.Resolver, g.b_2 {
  /**
   * Fixed at construction. Branches key on values such as 3, 12 and 19, and a variant paired with
   * the wrong target type fails with ClassCastException only when a method casts it.
   */
  @JvmField
  val variant: Int

  /**
   * Mutable: setProducts replaces it after construction, and several constructors leave it null.
   */
  @JvmField
  var target: Any? = null

  /**
   * Takes the pair as given, with no check that target matches what the chosen variant's methods
   * will cast it to.
   */
  constructor(variant: Int, target: Any?) {
    this.variant = variant
    this.target = target
  }

  constructor(variant: Int, flag: Boolean) {
    this.variant = variant
  }

  /**
   * Variant 18 keeps the flag in an AtomicBoolean, so it can later be read and changed without
   * extra locking.
   */
  constructor(enabled: Boolean) {
    variant = 18
    target = AtomicBoolean(enabled)
  }

  constructor(variant: Int) {
    this.variant = variant
    // Any variant not listed uses the else branch and stores the SmallDisplaySizeQuirk lookup.
    // getJpegDataSize accepts a null quirk and treats it as absent.
    when (variant) {
      2 -> target = DeviceQuirks.QUIRKS.get(ExtraCroppingQuirk::class.java)
      6 -> {
        // The options object is created fresh here, so the class check below only rejects a
        // conflicting class if create() already filled one in.
        val config = MutableOptions.create()
        target = config
        val targetClassOption = TargetOptions.TARGET_CLASS
        val targetClass = config.retrieve(targetClassOption, null) as Class<*>?
        if (targetClass != null && targetClass != ConfiguredUseCase::class.java) {
          throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
        }
        config.insert(targetClassOption, ConfiguredUseCase::class.java)
        val targetNameOption = TargetOptions.TARGET_NAME
        if (config.retrieve(targetNameOption, null) == null) {
          // A random UUID suffix gives each instance a distinct default name. For example, two
          // handlers built with variant 6 get two different target names.
          config.insert(targetNameOption, ConfiguredUseCase::class.java.canonicalName + "-" + UUID.randomUUID())
        }
      }
      15 -> target = AtomicInteger(0)
      23 -> target = androidx.camera.core.internal.compat.quirk.DeviceQuirks.QUIRKS.get(LargeJpegImageQuirk::class.java)
      else -> target = DeviceQuirks.QUIRKS.get(SmallDisplaySizeQuirk::class.java)
    }
  }

  constructor(quirks: Quirks) {
    variant = 1
    target = quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java)
  }

  constructor(view: TextView) {
    variant = 22
    target = TextViewHelper(view)
  }

  constructor(data: ClipData, source: Int) {
    variant = 5
    target = compat.ApiCompat.newContentInfoBuilder(data, source)
  }

  companion object {
    private const val KEY_API_BASE = "widget_api_base_url"
    private const val DEFAULT_API_BASE = "https://api.widgetsync.example/online-api"

    @JvmStatic
    fun registerVideoEvents(messenger: BinaryMessenger, instanceName: String): TimerSyncHandler {
      // One queue is shared: the variant 12 handler attaches and detaches Flutter listeners on it,
      // and the returned variant 13 handler wraps the same sink for the caller.
      val sink = QueuingEventSinkAndPreviewApi(12)
      val handler = EventSinkHolder(16, sink)
      // A non-empty instance name gets its own channel suffix, so several players can each
      // register without replacing another one's stream handler.
      val channelName = if (instanceName.length > 0) {
        "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.$instanceName"
      } else {
        "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents"
      }
      val streamHandler = TimerSyncHandler(12, handler)
      EventChannel(messenger, channelName, StandardMessageCodec.INSTANCE).setStreamHandler(streamHandler)
      return TimerSyncHandler(13, sink)
    }

    /** Synchronously GET from the widget sync API. */
    @JvmStatic
    @Throws(IOException::class)
    fun getJson(handler: TimerSyncHandler, path: String): Pair<Int, String?> {
      // Requires a WidgetStore target. A base URL saved in prefs overrides the built-in default,
      // and path is appended without a separator, so it must begin with "/".
      val store = handler.target as WidgetStore
      val baseUrl = store.prefs().getString(KEY_API_BASE, null) ?: DEFAULT_API_BASE
      val conn = URL(baseUrl.trim() + path).openConnection() as HttpURLConnection
      try {
        conn.requestMethod = "GET"
        conn.connectTimeout = 4000
        conn.readTimeout = 6000
        store.getAuthToken()?.let { token ->
          conn.setRequestProperty("Authorization", "Bearer $token")
        }
        // Reading responseCode sends the request. The body comes from the error stream for non-2xx
        // codes, so a 404 still returns its error text along with the code.
        val status = conn.responseCode
        // A body that cannot be read is reported as null.
        val text = try {
          (if (status in 200..299) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() }
        } catch (e: Exception) {
          null
        }
        return Pair(status, text)
      } finally {
        conn.disconnect()
      }
    }

    /** Returns an error when the use cases needed by [feature] are missing, else null. */
    @JvmStatic
    fun checkFeatureUseCases(feature: GroupableFeature, useCases: List<UseCase>): FeatureGroupResolutionResult.UseCaseMissing? {
      // Looks at the whole list, so a single matching use case anywhere in it is enough.
      val hasImageCapture = useCases.any { it is ImageCapture }
      val hasPreviewOrVideo = useCases.any { it is Preview || CameraUseCaseAdapter.isVideoCapture(it) }
      val requiredUseCases = when (feature.getFeatureType()) {
        FeatureTypeInternal.IMAGE_FORMAT -> if (hasImageCapture) null else UseCaseType.IMAGE_CAPTURE.toString()
        // The three video-type features accept either preview or video capture. For example,
        // FPS_RANGE with only an ImageCapture returns UseCaseMissing naming both types.
        FeatureTypeInternal.DYNAMIC_RANGE, FeatureTypeInternal.FPS_RANGE, FeatureTypeInternal.VIDEO_STABILIZATION ->
          if (hasPreviewOrVideo) null else "${UseCaseType.PREVIEW} or ${UseCaseType.VIDEO_CAPTURE}"
      }
      return if (requiredUseCases != null) FeatureGroupResolutionResult.UseCaseMissing(requiredUseCases, feature) else null
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun saveRecordWith(handler: TimerSyncHandler, type: String, dataJson: JSONObject, babyIdOverride: String?): SaveStatus {
      // Captured once and reused as recordedAt both online and offline, so a queued record keeps
      // the time of the original request and not the time it was queued.
      val now = System.currentTimeMillis()
      val store = handler.target as WidgetStore
      // The override wins over the stored authorized id. If neither exists, the call returns
      // NEEDS_LOGIN before any network traffic and nothing is queued.
      val babyId = babyIdOverride ?: store.getAuthorizedBabyId() ?: run {
        store.setLastStatus("打开App完成登录")
        return SaveStatus.NEEDS_LOGIN
      }

      val payload = JSONObject()
        .put("babyId", babyId)
        .put("type", type)
        .put("data", dataJson)
        .put("recordedAt", now)

      return try {
        val (status, _) = handler.postJson("/records", payload, 4000, 6000)
        // Only 2xx counts as saved. A 4xx is reported as REJECTED and is not queued, while 5xx or
        // any other code is queued for later sync.
        when {
          status in 200..299 -> {
            store.setLastStatus("已记录")
            SaveStatus.SAVED
          }
          status in 400..499 -> {
            store.setLastStatus("记录被拒绝($status)")
            SaveStatus.REJECTED
          }
          else -> {
            handler.saveRecordOffline(type, dataJson, now, babyId)
          }
        }
      } catch (e: Exception) {
        handler.saveRecordOffline(type, dataJson, now, babyId)
      }
    }
  }

  /**
   * Variant 19 binds the completer to a FutureChain, and every other variant to a ListFuture. The
   * returned string only labels the future for debugging.
   */
  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer): Any {
    when (variant) {
      19 -> {
        val chain = target as FutureChain
        // The completer may be attached only once. A second call fails the check before completer is
        // overwritten.
        Preconditions.checkState(chain.completer == null, "The result can only set once!")
        chain.completer = completer
        return "FutureChain[$chain]"
      }
      else -> {
        // Same single-assignment rule as the FutureChain branch, applied to the ListFuture's
        // result notifier.
        val future = target as ListFuture
        Preconditions.checkState(future.resultNotifier == null, "The result can only set once!")
        future.resultNotifier = completer
        return "ListFuture[$this]"
      }
    }
  }

  /**
   * Passes every collection straight to the wrapped flow, so each collect call starts a new
   * collection of that flow.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    (target as Flow<Any?>).collect(ForwardingCollector(collector, 0))
  }

  override fun onGranted(needPermissions: List<String>) {
  }

  /**
   * The three setters and build require the ContentInfo.Builder that the ClipData constructor
   * stores under variant 5.
   */
  override fun setLinkUri(uri: Uri) {
    compat.ApiCompat.applyLinkUri(target as ContentInfo.Builder, uri)
  }

  override fun build(): ContentInfoCompat {
    // Builds a new ContentInfo on each call and wraps it, so later setter calls do not change a
    // ContentInfoCompat that was already returned.
    return ContentInfoCompat(WrappedValue((target as ContentInfo.Builder).build()))
  }

  override fun setFlags(flags: Int) {
    compat.ApiCompat.applyFlags(target as ContentInfo.Builder, flags)
  }

  override fun d(result: Any?) {
    val activity = target as ProxyBillingActivityV2
    val activityResult = result as g.a_2
    val data = activityResult.b
    // The response code is read from the result's data before the receiver is notified, and the
    // receiver gets it with the data extras when a receiver exists.
    val responseCode = w_2.e(data, "ProxyBillingActivityV2").a
    val receiver = activity.e
    receiver?.send(responseCode, data?.extras)
    val resultCode = activityResult.a
    // Logs unless both values mean success: resultCode -1 is Activity.RESULT_OK and responseCode 0
    // is success. Either way the activity finishes below.
    if (resultCode != -1 || responseCode != 0) {
      w_2.h(
        "ProxyBillingActivityV2",
        "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
      )
    }
    activity.finish()
  }

  /**
   * Sends an "update" message with no arguments through the notifier held by the UpdateNotifier
   * target.
   */
  override fun signal() {
    (target as UpdateNotifier).notifier.send(null, "update", null, null, 0)
  }

  override fun onDenied(deniedPermissions: List<String>, grantedPermissions: List<String>, needPermissions: List<String>) {
  }

  override fun onFailure(e: Throwable) {
    when (variant) {
      3 -> ResultCompat.failure(e, target as ResultCallback)
      else -> ResultCompat.failure(e, target as ResultCallback)
    }
  }

  /** Tries the optional features by priority, keeping the first combination the camera supports. */
  fun resolveFeatures(sessionConfig: SessionConfig, optionalFeatures: ArrayList<GroupableFeature>, index: Int, selected: List<GroupableFeature>): FeatureGroupResolutionResult {
    // Base case: every optional feature has been either included or skipped, so the required group
    // plus the chosen ones is checked as a whole.
    if (index >= optionalFeatures.size) {
      val features = (sessionConfig.requiredFeatureGroup as Set<GroupableFeature>) + selected
      Logger.d(
        "DefaultFeatureGroupResolver",
        "getFeatureListResolvedByPriority: features = $features, useCases = ${sessionConfig.useCases as List<*>}"
      )
      val cameraInfo = target as CameraInfoInternal
      val featureGroup = ResolvedFeatureGroup(features)
      // Checks features one at a time and stops at the first unsupported one, before the more
      // costly simulated use-case addition runs.
      for (feature in features) {
        if (!feature.isSupported(sessionConfig, cameraInfo)) {
          Logger.d("CameraInfoInternal", "$feature is not supported.")
          return FeatureGroupResolutionResult.Unsupported.INSTANCE
        }
      }
      try {
        // Simulates binding the session's use cases with this feature group. Only these two
        // exception types count as unsupported, and any other exception propagates to the caller.
        UseCaseAdditionSimulator.simulateAddUseCases(cameraInfo, sessionConfig, featureGroup)
      } catch (e: IllegalArgumentException) {
        Logger.e("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
        return FeatureGroupResolutionResult.Unsupported.INSTANCE
      } catch (e: CameraUseCaseAdapter.CameraException) {
        Logger.e("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
        return FeatureGroupResolutionResult.Unsupported.INSTANCE
      }
      // This is the only success result. Any unsupported combination returns Unsupported so the caller
      // backtracks and drops one more optional feature.
      return FeatureGroupResolutionResult.Supported(ResolvedFeatureGroup(features))
    }
    val next = index + 1
    // Tries including the feature at index before skipping it, so earlier (higher-priority)
    // features win. With optional [A, B] the order is {A,B}, {A}, {B}, then the required group
    // alone, which is up to 2^n checks.
    val result = resolveFeatures(sessionConfig, optionalFeatures, next, selected + optionalFeatures[index])
    if (result is FeatureGroupResolutionResult.Supported) {
      return result
    }
    // Reached only when no combination containing this feature worked. The result, Supported or
    // not, is returned as it is.
    return resolveFeatures(sessionConfig, optionalFeatures, next, selected)
  }

  /** Returns the length up to the JPEG end-of-image marker when the quirk applies, else the full length. */
  fun getJpegDataSize(bytes: ByteArray): Int {
    // The trim runs only when the quirk is present and either the device matches the quirk's brand
    // and model list or other-device check, or the buffer is over 10,000,000 bytes. Otherwise the
    // full length is returned.
    val quirk = target as LargeJpegImageQuirk?
    if (quirk != null && (("Samsung".equals(Build.BRAND, ignoreCase = true)
          && LargeJpegImageQuirk.SAMSUNG_DEVICE_MODELS.contains(Build.MODEL.uppercase(Locale.US)))
          || LargeJpegImageQuirk.isOtherProblematicDevice()
          || bytes.size > 10000000)) {
      // Starts past the two-byte start-of-image marker. The loop walks marker segments and needs
      // four readable bytes for the marker and its length, and it stops if the byte at offset is
      // not 0xFF.
      var offset = 2
      var end = -1
      while (offset + 4 <= bytes.size && bytes[offset] == (-1).toByte()) {
        // The big-endian length counts its own two bytes but not the marker, which is why the next
        // marker is at offset + length + 2. For example, a segment at offset 2 with length 16 puts
        // the next marker at 20.
        val segmentLength = ((bytes[offset + 2].toInt() and 0xff) shl 8) or (bytes[offset + 3].toInt() and 0xff)
        // Start-of-scan: search the entropy-coded data for the end-of-image marker.
        if (bytes[offset + 1] == (-38).toByte()) {
          var pos = offset + 2
          while (pos + 2 <= bytes.size) {
            if (bytes[pos] == (-1).toByte() && bytes[pos + 1] == (-39).toByte()) {
              // The returned size includes the two marker bytes. For example, a 5,000,000-byte
              // buffer whose end marker ends at 3,200,000 returns 3,200,000 and drops the trailing
              // bytes.
              end = pos + 2
              break
            }
            pos++
          }
          break
        }
        offset += segmentLength + 2
      }
      // If no end marker is found, or the segment chain breaks first, the full buffer length is
      // returned.
      if (end != -1) {
        return end
      }
      return bytes.size
    }
    return bytes.size
  }

  @Throws(JSONException::class)
  fun sendTimerAction(isRightSide: Boolean, action: TimerAction, babyIdOverride: String?): SaveStatus {
    val store = target as WidgetStore
    val babyId = babyIdOverride ?: store.getAuthorizedBabyId() ?: run {
      store.setLastStatus("打开App完成登录")
      return SaveStatus.NEEDS_LOGIN
    }
    val nowMs = System.currentTimeMillis()
    // A single id per call is used by the API request and by any queued fallback record, and the
    // side switch uses it with a "-side" suffix.
    val clientRequestId = UUID.randomUUID().toString()
    val current = store.getBreastSession(babyId)
    // Every action except START changes an existing timer, so that timer must be known.
    if (action != TimerAction.START && current == null) return SaveStatus.FAILED

    try {
      val event = JSONObject()
        .put("occurredAt", nowMs)
        .put("clientRequestId", clientRequestId)
      // Only START names the baby, type and starting side, because the other actions address an
      // existing session through the path.
      if (action == TimerAction.START) {
        event.put("babyId", babyId)
        event.put("type", "breast")
        event.put("initialSide", if (isRightSide) "right" else "left")
      }
      if (action == TimerAction.RESUME) {
        event.put("targetSide", if (isRightSide) "right" else "left")
      }

      val path = when (action) {
        TimerAction.START -> "/activity-timers/start"
        TimerAction.PAUSE -> "/activity-timers/" + current!!.sessionId + "/pause"
        // RESUME uses the switch-side endpoint, with the requested side carried in targetSide.
        TimerAction.RESUME -> "/activity-timers/" + current!!.sessionId + "/switch-side"
        TimerAction.END -> "/activity-timers/" + current!!.sessionId + "/stop"
      }

      val (status, responseBody) = postJson(path, event, 4000, 6000)
      var body = responseBody
      when {
        status in 200..299 -> {
          if (action == TimerAction.START) {
            val started = WidgetJson.parseObject(body)
            // optString gives an empty string for a missing key, so a reply without a sessionId
            // skips the side switch and the reply is still parsed below.
            val sessionId = started?.optString("sessionId") ?: ""
            if (sessionId.length > 0) {
              val activeSide = started?.optString("activeSide")
              val side = if (isRightSide) "right" else "left"
              // The new timer started on the other side: switch it to the requested one.
              if (activeSide != side) {
                val sideEvent = JSONObject()
                  .put("targetSide", if (isRightSide) "right" else "left")
                  .put("occurredAt", nowMs)
                  .put("clientRequestId", "$clientRequestId-side")
                // A second request with shorter timeouts. If it throws, the catch below handles it
                // like any other failure in this block.
                val (sideStatus, sideBody) = postJson("/activity-timers/$sessionId/switch-side", sideEvent, 3000, 3000)
                // A refused switch keeps the start's body, so the new timer is still stored.
                if (sideStatus in 200..299) body = sideBody
              }
            }
          }
          // END clears the stored session for the baby. Other actions store the parsed reply only
          // when it parses, so an unparseable body keeps the previous session.
          if (action == TimerAction.END) {
            store.saveBreastSession(null, babyId)
          } else {
            val updated = WidgetStore.parseBreastSession(WidgetJson.parseObject(body))
            if (updated != null) {
              store.saveBreastSession(updated, babyId)
            }
          }
          store.setLastStatus(
            when (action) {
              TimerAction.START -> "已开始亲喂"
              TimerAction.PAUSE -> "亲喂已暂停"
              TimerAction.RESUME -> "已继续亲喂"
              TimerAction.END -> "已记录亲喂"
            }
          )
          return SaveStatus.SAVED
        }
        status in 400..499 -> {
          store.setLastStatus("操作被拒绝($status)")
          return SaveStatus.REJECTED
        }
        else -> throw IOException("HTTP $status")
      }
    } catch (e: Exception) {
    }
    return fallbackTimerRecord(isRightSide, action, babyId, clientRequestId, nowMs, current)
  }

  /**
   * Builds a pending record whose id is the request's clientRequestId, adds it to the store queue
   * and returns QUEUED. END uses its own status text.
   */
  private fun fallbackTimerRecord(
    isRightSide: Boolean,
    action: TimerAction,
    babyId: String,
    clientRequestId: String,
    nowMs: Long,
    current: WidgetBreastSession?,
  ): SaveStatus {
    val store = target as WidgetStore
    val record = JSONObject()
      .put("id", clientRequestId)
      .put("createdAt", nowMs)
      .put("babyId", babyId)
      .put("occurredAt", nowMs)
      .put("clientRequestId", clientRequestId)

    if (action == TimerAction.START) {
      record
        .put("kind", "breastTimerStart")
        .put("side", if (isRightSide) "right" else "left")
    } else {
      record
        .put("kind", "timerSessionMutation")
        .put("sessionId", current!!.sessionId)
        .put("action", when (action) {
          TimerAction.START -> error("handled above")
          TimerAction.PAUSE -> "pause"
          TimerAction.RESUME -> "switchSide"
          TimerAction.END -> "end"
        })
      if (action == TimerAction.RESUME) {
        record.put("targetSide", if (isRightSide) "right" else "left")
      }
    }

    store.enqueuePending(record)
    store.setLastStatus(if (action == TimerAction.END) "已结束·开App同步" else "操作已暂存·开App同步")
    return SaveStatus.QUEUED
  }

  /** Synchronously POST JSON to the widget sync API. */
  @Throws(IOException::class)
  fun postJson(path: String, body: JSONObject, connectTimeoutMs: Int, readTimeoutMs: Int): Pair<Int, String?> {
    val store = target as WidgetStore
    val baseUrl = store.prefs().getString(KEY_API_BASE, null) ?: DEFAULT_API_BASE
    val url = URL(baseUrl.trim() + path)
    val conn = url.openConnection() as HttpURLConnection
    try {
      conn.apply {
        requestMethod = "POST"
        connectTimeout = connectTimeoutMs
        readTimeout = readTimeoutMs
        doOutput = true
        setRequestProperty("Content-Type", "application/json; charset=utf-8")
        store.getAuthToken()?.let { token ->
          setRequestProperty("Authorization", "Bearer $token")
        }
      }
      // Writing and closing the output stream comes before responseCode, which sends the request
      // and then waits for the reply.
      conn.outputStream.use { os ->
        os.write(body.toString().toByteArray(Charsets.UTF_8))
      }
      val status = conn.responseCode
      // A body that cannot be read is reported as null.
      val text = try {
        (if (status in 200..299) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() }
      } catch (e: Exception) {
        null
      }
      return Pair(status, text)
    } finally {
      conn.disconnect()
    }
  }

  /**
   * Variant 12 detaches the listener from the shared queue. Other variants expect a
   * StreamSinkHolder target and only clear its sink.
   */
  override fun onCancel() {
    when (variant) {
      12 -> {
        val sink = (target as EventSinkHolder).sink as QueuingEventSinkAndPreviewApi
        // Clearing target before calling maybeFlush() detaches the listener so no further events are delivered.
        // onListen() sets target and calls maybeFlush() again.
        sink.target = null
        sink.maybeFlush()
      }
      else -> (target as StreamSinkHolder).sink = null
    }
  }

  override fun onSuccess(result: Any?) {
    when (variant) {
      3 -> ResultCompat.success(null, target as ResultCallback)
      4 -> ResultCompat.success(null, target as ResultCallback)
      else -> ((target as TimerSyncHandler).target as CompletionHolder).done.markDone()
    }
  }

  @Throws(JSONException::class)
  fun saveRecordOffline(type: String, dataJson: JSONObject, recordedAt: Long, babyId: String): SaveStatus {
    val store = target as WidgetStore
    val record = JSONObject()
      .put("id", UUID.randomUUID().toString())
      .put("kind", "record")
      .put("createdAt", System.currentTimeMillis())
      .put("babyId", babyId)
      .put("type", type)
      .put("data", dataJson)
      .put("recordedAt", recordedAt)
    store.enqueuePending(record)
    store.setLastStatus("离线已暂存")
    return SaveStatus.QUEUED
  }

  @Throws(JSONException::class)
  fun saveTimerOffline(type: String, isStart: Boolean, id: String, nowMs: Long, babyId: String): SaveStatus {
    val store = target as WidgetStore
    val record = JSONObject()
      .put("id", id)
      .put("kind", if (isStart) "timerStart" else "timerStop")
      .put("createdAt", nowMs)
      .put("babyId", babyId)
      .put("type", type)
      .put("occurredAt", nowMs)
    store.enqueuePending(record)
    store.setLastStatus("离线已暂存")
    return SaveStatus.QUEUED
  }

  fun setPaymentRequestEnabled(enabled: Boolean) {
    (target as WebSettingsBoundaryInterface).setPaymentRequestEnabled(enabled)
  }

  /**
   * Variant 12 attaches the wrapped sink and flushes at once, so events queued while no listener
   * was attached are delivered now.
   */
  override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
    when (variant) {
      12 -> {
        val wrapped = WrappedValue(16, events)
        val sink = (target as EventSinkHolder).sink as QueuingEventSinkAndPreviewApi
        sink.target = wrapped
        sink.maybeFlush()
      }
      else -> (target as StreamSinkHolder).sink = events
    }
  }

  override fun setExtras(extras: Bundle) {
    compat.ApiCompat.applyExtras(target as ContentInfo.Builder, extras)
  }

  /** Stores the product list after checking that all products share one product type. */
  fun setProducts(products: ArrayList<k>) {
    // Fails fast on an empty list, before target is touched.
    if (products.isEmpty()) throw IllegalArgumentException("Product list cannot be empty.")

    val productTypes = products.mapTo(HashSet()) { it.b }
    // "play_pass_subs" is removed before counting, so it may be mixed with one other type. For
    // example, {"subs", "play_pass_subs"} passes, while {"subs", "inapp"} throws.
    productTypes.remove("play_pass_subs")
    if (productTypes.size > 1) throw IllegalArgumentException("All products should be of the same product type.")
    // Replaces whatever target held before, so this is only valid on a handler that is used for
    // this product list.
    this.target = com.google.android.gms.internal.play_billing.s_2.m(products)
  }

  fun applyPendingUpdate() {
    // Does nothing when no flash mode is pending. The lock is the pending-value holder itself, so
    // writers that lock it too cannot race with the read and clear.
    val useCase = target as ImageCapture
    synchronized(useCase.lockedFlashMode) {
      // getAndSet clears the pending value while holding the lock, so each value is applied at
      // most once. trySetFlashModeToCameraControl() runs only when the value differs from the current getFlashMode().
      val pending = useCase.lockedFlashMode.getAndSet(null) as Int?
      if (pending != null) {
        if (pending != useCase.getFlashMode()) {
          useCase.trySetFlashModeToCameraControl()
        }
        return
      }
    }
  }
}
