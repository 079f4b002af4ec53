/*
 * Handles widget button intents by dispatching on the "act" extra. The acts are a sleep or outdoor
 * timer, a one-tap record, a breast-feeding session, bottle mode, bottle amount, bottle save, and
 * refresh. Each branch uses a WidgetStore for local state and a TimerSyncHandler for server calls.
 * The timer and breast branches write local state first, then sync, then keep or roll back that
 * state according to the returned SaveStatus. After the switch, every widget is redrawn. When a
 * one-tap record changed the summary, a second redraw is posted on the main looper.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

import app.timer.sync.TimerSyncHandler;
import app.util.RangeUtils;

public abstract class WidgetActionHandler {
  /**
   * Bound to the main looper, so the delayed redraw runs on the UI thread whichever thread called
   * handleAction.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static void handleAction(Context context, Intent intent) {
    String act = intent.getStringExtra("act");
    // An intent without "act" does nothing at all, not even a redraw.
    if (act == null) return;
    WidgetStore store = new WidgetStore(context);
    TimerSyncHandler timer = new TimerSyncHandler(24, store);
    // May be null. The timer branch then falls back to the authorized baby id, and a new breast
    // session stores an empty string instead.
    String babyId = store.resolveBabyId(intent.getStringExtra("babyId"));
    boolean needRefresh = false;
    // JSONExceptions of the store and the sync calls are passed on undeclared, as in "save" below.
    try {
    switch (act) {
      case "timer":
        String timerType = intent.getStringExtra("type");
        // Only "sleep" and "outdoor" are handled. Any other type breaks out and only the final
        // redraw happens.
        if (timerType == null || (!timerType.equals("sleep") && !timerType.equals("outdoor"))) break;
        String storageKey = timerType.equals("sleep") ? "widget_v2_sleep_start_at" : "widget_v2_outdoor_start_at";
        long currentStart = store.readStartAt(storageKey, babyId);
        // A stored start of zero or less means no timer is running, so this tap starts one by
        // storing now. A positive value means the tap stops it by storing 0.
        boolean isStart = currentStart <= 0L;
        long now = System.currentTimeMillis();

        // The local write and immediate redraw happen only with an auth token. Without one, local
        // state stays as it was.
        if (store.getAuthToken() != null) {
          store.writeStartAt(isStart ? now : 0L, storageKey, babyId);
          WidgetUtils.updateAllWidgets(context);
        }

        SaveStatus saveStatus;
        String targetBabyId = babyId;
        if (targetBabyId == null) {
          targetBabyId = store.getAuthorizedBabyId();
        }
        // Without any baby id, no request is sent and the status becomes NEEDS_LOGIN.
        if (targetBabyId == null) {
          store.setLastStatus("打开App完成登录");
          saveStatus = SaveStatus.NEEDS_LOGIN;
        } else {
          long occurredAt = System.currentTimeMillis();
          // A fresh id is created per tap and reused by saveTimerOffline, so a queued copy carries
          // the same id as the attempted post.
          String clientRequestId = UUID.randomUUID().toString();
          try {
            JSONObject body = new JSONObject()
                .put("babyId", targetBabyId)
                .put("type", timerType)
                .put("occurredAt", occurredAt)
                .put("clientRequestId", clientRequestId);
            String path = isStart ? "/activity-timers/start" : "/activity-timers/stop";
            var response = timer.postJson(path, body, 4000, 6000);
            int statusCode = response.getFirst();
            // A 2xx code gives SAVED and a 4xx code gives REJECTED, with the code shown in the
            // status. Anything else, for example 500, and any exception fall back to
            // saveTimerOffline, and its status is used.
            if (statusCode >= 200 && statusCode < 300) {
              saveStatus = SaveStatus.SAVED;
              store.setLastStatus(isStart ? "计时已开始" : "计时已结束");
            } else if (statusCode >= 400 && statusCode < 500) {
              saveStatus = SaveStatus.REJECTED;
              store.setLastStatus("操作被拒绝(" + statusCode + ")");
            } else {
              saveStatus = timer.saveTimerOffline(timerType, isStart, clientRequestId, occurredAt, targetBabyId);
            }
          } catch (Exception e) {
            saveStatus = timer.saveTimerOffline(timerType, isStart, clientRequestId, occurredAt, targetBabyId);
          }
        }
        // Duration is added only when a running timer is stopped and the stop was saved or queued.
        if (!isStart && (saveStatus == SaveStatus.SAVED || saveStatus == SaveStatus.QUEUED) && currentStart > 0L) {
          // Truncated to whole minutes using now, which is captured before the request. For
          // example, 150000 ms gives 2, and anything under 60000 ms gives 0 and is skipped.
          int durationMin = (int) ((now - currentStart) / 60000);
          if (durationMin > 0) {
            store.updateTodaySummary(babyId, new ScheduleAdapter(durationMin, 1, timerType));
          }
        }
        break;
      case "onetap":
        String recType = intent.getStringExtra("type");
        if (recType == null) break;
        JSONObject dataJson;
        try {
          // A missing or malformed "data" extra becomes an empty object, so the record is still
          // saved.
          dataJson = new JSONObject(intent.getStringExtra("data") != null ? intent.getStringExtra("data") : "{}");
        } catch (Exception e) {
          dataJson = new JSONObject();
        }
        SaveStatus recStatus = TimerSyncHandler.saveRecordWith(timer, recType, dataJson, babyId);
        if (recStatus == SaveStatus.SAVED || recStatus == SaveStatus.QUEUED) {
          // Passed to the reducer and read back afterwards. Its value decides whether the delayed
          // second redraw is posted.
          Ref.BooleanRef changed = new Ref.BooleanRef();
          long recNow = System.currentTimeMillis();
          store.updateTodaySummary(babyId, new WidgetEventReducer(recType, dataJson, recNow, store, changed));
          needRefresh = changed.element;
        }
        break;
      case "breast":
        boolean isRight = "right".equals(intent.getStringExtra("side"));
        WidgetBreastSession currentSession = store.getBreastSession(babyId);
        String status = currentSession != null ? currentSession.status : null;
        // While one side is running, a tap on the other side is ignored. A "running" status
        // implies a session exists, so activeSide is read safely here.
        if ("running".equals(status) && !(isRight ? "right" : "left").equals(currentSession.activeSide)) break;
        SessionState currentState = currentSession != null ? currentSession.sideState(isRight) : SessionState.IDLE;
        // RUNNING gives PAUSE. IDLE and PAUSED give START only when no session exists, so an idle
        // side of an existing session resumes it instead.
        TimerAction action = switch (currentState) {
          case IDLE, PAUSED -> currentSession == null ? TimerAction.START : TimerAction.RESUME;
          case RUNNING -> TimerAction.PAUSE;
          default -> throw new NoWhenBranchMatchedException();
        };
        long breastNow = System.currentTimeMillis();
        // As with timers, the optimistic session write and redraw need an auth token.
        if (store.getAuthToken() != null) {
          WidgetBreastSession nextSession = switch (action) {
            case START:
              // A new session gets a "pending-" placeholder id, the current time twice, and zero
              // seconds per side.
              yield new WidgetBreastSession(
                  "pending-" + UUID.randomUUID(),
                  babyId != null ? babyId : "",
                  "running",
                  breastNow,
                  isRight ? "right" : "left",
                  breastNow,
                  0,
                  0);
            case RESUME:
              yield WidgetBreastSession.copy(
                  currentSession,
                  "running",
                  isRight ? "right" : "left",
                  breastNow,
                  0,
                  0,
              203);
            case PAUSE:
              // PAUSE only arises from RUNNING, which requires an existing session, so
              // currentSession is non-null here.
              boolean activeRight = "right".equals(currentSession.activeSide);
              // On pause, only the active side's count is replaced by sideSeconds. The other
              // side keeps its stored seconds.
              int sideSeconds = currentSession.sideSeconds(breastNow, activeRight);
              yield WidgetBreastSession.copy(
                  currentSession,
                  "paused",
                  null,
                  null,
                  activeRight ? currentSession.leftSeconds : sideSeconds,
                  !activeRight ? currentSession.rightSeconds : sideSeconds,
              27);
            case END:
              // END is never chosen by the state switch above; only the "breast_end" act sends it.
              throw new IllegalStateException("end is handled separately");
            default:
              throw new NoWhenBranchMatchedException();
          };
          store.saveBreastSession(nextSession, babyId);
          WidgetUtils.updateAllWidgets(context);
        }
        // The action is sent even without an auth token.
        SaveStatus breastStatus = timer.sendTimerAction(isRight, action, babyId);
        // Any other status restores the session read before the tap, possibly null, which undoes
        // the optimistic write.
        if (breastStatus != SaveStatus.SAVED && breastStatus != SaveStatus.QUEUED) {
          store.saveBreastSession(currentSession, babyId);
        }
        break;
      case "breast_end":
        WidgetBreastSession session = store.getBreastSession(babyId);
        // With no stored session there is nothing to end.
        if (session == null) break;
        boolean activeRight = "right".equals(session.activeSide);
        SaveStatus endStatus = timer.sendTimerAction(activeRight, TimerAction.END, babyId);
        if (endStatus == SaveStatus.SAVED || endStatus == SaveStatus.QUEUED) {
          store.saveBreastSession(null, babyId);
          WidgetUtils.updateAllWidgets(context);
          // The summary is refetched only on SAVED. A queued end just clears the local session.
          if (endStatus == SaveStatus.SAVED) {
            WidgetUtils.refreshTodaySummary(store, timer, babyId);
          }
        } else {
          // On failure, the session is written back so the widget keeps showing it.
          store.saveBreastSession(session, babyId);
        }
        break;
      case "mode":
        String modeVal = intent.getStringExtra("value");
        boolean isBreastBottle = "bottle_breast".equals(modeVal);
        String modeKey = WidgetUtils.keyFor("widget_v2_bottle_mode", babyId);
        // Stored per baby through keyFor. Any value other than "bottle_breast" selects formula.
        store.prefs().edit().putString(modeKey, isBreastBottle ? "bottle_breast" : "formula").apply();
        store.setLastStatus(isBreastBottle ? "瓶喂切换为母乳" : "瓶喂切换为奶粉");
        break;
      case "step":
        boolean isBreast = "bottle_breast".equals(intent.getStringExtra("method"));
        // Defaults to 0, so a missing delta just re-stores the current amount.
        int delta = intent.getIntExtra("delta", 0);
        int currentAmount = store.getBottleAmount(babyId, isBreast);
        int newAmount = RangeUtils.clamp(currentAmount + delta, 240);
        String amountKey = WidgetUtils.keyFor(isBreast ? "widget_v2_breast_bottle_amount" : "widget_v2_formula_amount", babyId);
        // Each method has its own per-baby key, and the amount is stored as a string.
        store.prefs().edit().putString(amountKey, String.valueOf(newAmount)).apply();
        store.setLastStatus((isBreast ? "母乳瓶喂" : "奶粉瓶喂") + " " + newAmount + "ml");
        break;
      case "save":
        boolean isBreastMilk = "bottle_breast".equals(intent.getStringExtra("method"));
        String method = isBreastMilk ? "bottle_breast" : "formula";
        int amount = store.getBottleAmount(babyId, isBreastMilk);
        // Zero or negative amounts are not sent; only a status message is set.
        if (amount <= 0) {
          store.setLastStatus("奶量为0,未保存");
          break;
        }
        JSONObject recordData;
        try {
          recordData = new JSONObject().put("method", method).put("amount", amount);
        } catch (JSONException e) {
          throw rethrow(e);
        }
        SaveStatus saveResult = TimerSyncHandler.saveRecordWith(timer, "feeding", recordData, babyId);
        if (saveResult == SaveStatus.SAVED || saveResult == SaveStatus.QUEUED) {
          long saveNow = System.currentTimeMillis();
          // The summary is updated locally only when the feeding was saved or queued.
          store.updateTodaySummary(babyId, new BottleFeedReducer(saveNow, amount, isBreastMilk));
        }
        break;
      case "refresh":
        WidgetUtils.refreshTodaySummary(store, timer, babyId);
        break;
    }
    } catch (JSONException e) {
      throw rethrow(e);
    }
    // Runs after every act, including unknown acts and branches that broke out early.
    WidgetUtils.updateAllWidgets(context);
    if (needRefresh) {
      final Context ctx = context.getApplicationContext();
      // Uses the application context rather than the caller's, and redraws again 2050 ms later on
      // the main thread.
      mainHandler.postDelayed(new WidgetUpdateTask(ctx, 0), 2050);
    }
  }

  // Propagates a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime and cannot fail, so the original exception propagates
    // unchanged. The RuntimeException return type is never produced; it lets callers write throw
    // rethrow(e) where the compiler needs a throw.
    throw (T) thrown;
  }
}
