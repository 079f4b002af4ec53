package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import apiserver.ApiServer;
import app.timer.sync.TimerSyncHandler;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTapsTest {
    private Context context;
    private SharedPreferences data;
    private WidgetStore store;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new ApiServer("tok").start(0);
        data = context.getSharedPreferences("HomeWidgetPreferences", 0);
        data.edit().putString("widget_auth_token", "tok").putString("widget_baby_id", "b1")
                .putString("widget_api_base_url", server.baseUrl()).apply();
        store = new WidgetStore(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps a widget control: its PendingIntent's broadcast runs as the provider runs it. */
    private void tap(String act, Object... extras) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("babyId", "b1");
        for (int i = 0; i < extras.length; i += 2) map.put((String) extras[i], extras[i + 1]);
        PendingIntent pi = WidgetUtils.buildWidgetBroadcast(context, ProviderUpdateTask.class, 1, act, 7, map);
        new ProviderUpdateTask(context, shadowOf(pi).getSavedIntent(), new BroadcastReceiver.PendingResult(0, null, null, 2, false, false, null, 0, 0), 0).run();
    }

    private String status() throws Exception {
        return new JSONObject(data.getString("widget_v2_last_status", "{}")).optString("text");
    }

    private WidgetTodaySummary summary() {
        return store.loadState("b1").summary;
    }

    private JSONArray queue() throws Exception {
        return new JSONArray(data.getString("widget_v2_pending_queue", "[]"));
    }

    private JSONObject lastRecord() {
        List<JSONObject> records = server.records();
        return records.get(records.size() - 1);
    }

    @Test
    public void sleepAndOutdoorTimersStartAndStop() throws Exception {
        tap("timer", "type", "sleep");
        assertEquals("计时已开始", status());
        assertTrue(store.readStartAt("widget_v2_sleep_start_at", "b1") > 0);
        store.writeStartAt(System.currentTimeMillis() - 150_000, "widget_v2_sleep_start_at", "b1");
        tap("timer", "type", "sleep");
        assertEquals("计时已结束", status());
        assertEquals("sleep", lastRecord().getString("type"));
        assertEquals(0, store.readStartAt("widget_v2_sleep_start_at", "b1"));
        assertEquals(2, summary().sleepMinutes);

        server.stop();
        tap("timer", "type", "outdoor");
        store.writeStartAt(System.currentTimeMillis() - 61_000, "widget_v2_outdoor_start_at", "b1");
        tap("timer", "type", "outdoor");
        assertEquals("离线已暂存", status());
        assertEquals("timerStart", queue().getJSONObject(0).getString("kind"));
        assertEquals("timerStop", queue().getJSONObject(1).getString("kind"));
        assertEquals(1, summary().outdoorMinutes);

        data.edit().remove("widget_auth_token").remove("widget_baby_id").apply();
        tap("timer", "type", "sleep", "babyId", null);
        assertEquals("打开App完成登录", status());
        assertEquals(0, store.readStartAt("widget_v2_sleep_start_at", null));
        assertEquals(2, queue().length());
    }

    @Test
    public void oneTapRecordsAndTheBottleCard() throws Exception {
        tap("onetap", "type", "diaper", "data", "{\"type\":\"小便\",\"amount\":\"大量\"}");
        assertEquals("已记录", status());
        assertEquals("diaper", lastRecord().getString("type"));
        assertTrue(data.getString("widget_v2_diaper_flash", "").endsWith("|大量"));
        long redrawAt = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        assertTrue(redrawAt - SystemClock.uptimeMillis() >= 2000);
        tap("onetap", "type", "solid_food", "data", "{\"foodName\":\"米糊\"}");
        tap("onetap", "type", "nutrition", "data", "{\"supplement\":\"维D\"}");
        tap("onetap", "type", "nutrition", "data", "{\"supplement\":\"铁\"}");
        server.failWith(503);
        tap("onetap", "type", "poop", "data", "{\"content\":\"稀\"}");
        assertEquals("离线已暂存", status());
        assertEquals("record", queue().getJSONObject(0).getString("kind"));
        WidgetTodaySummary s = summary();
        assertEquals(List.of(1, 1, 1), List.of(s.diaperCount, s.solidFoodCount, s.poopCount));
        assertEquals("维D、铁 已吃", s.supplementText);

        server.failWith(0);
        tap("mode", "value", "bottle_breast");
        assertEquals("bottle_breast", data.getString("widget_v2_bottle_mode_b1", null));
        tap("step", "method", "bottle_breast", "delta", 200);
        assertEquals(240, store.getBottleAmount("b1", true));
        tap("step", "method", "bottle_breast", "delta", -300);
        tap("save", "method", "bottle_breast");
        assertEquals("奶量为0,未保存", status());
        tap("step", "method", "bottle_breast", "delta", 30);
        tap("save", "method", "bottle_breast");
        assertEquals("{\"method\":\"bottle_breast\",\"amount\":30}", lastRecord().getJSONObject("data").toString());
        assertEquals(30, summary().feedingMl);
        assertEquals("30ml", summary().recent.get("breast_bottle_feeding").value);
    }

    @Test
    public void breastFeedingSessionFollowsTheTaps() throws Exception {
        tap("breast", "side", "left");
        WidgetBreastSession started = store.getBreastSession("b1");
        assertEquals("running", server.session(started.sessionId).getString("status"));
        tap("breast", "side", "left");
        assertEquals("paused", store.getBreastSession("b1").status);
        tap("breast", "side", "right");
        assertEquals("right", server.session(started.sessionId).getString("activeSide"));
        assertEquals("right", store.getBreastSession("b1").activeSide);
        tap("breast_end");
        assertNull(store.getBreastSession("b1"));
        assertEquals("breast", lastRecord().getJSONObject("data").getString("method"));
        assertEquals(1, summary().breastCount);
        assertEquals("今日汇总已刷新", status());

        // A session the server does not know is put back as it was; with the server down the change stays, queued.
        WidgetBreastSession unknown = new WidgetBreastSession("gone", "b1", "running", 1L, "left", System.currentTimeMillis() - 5000, 0, 0);
        store.saveBreastSession(unknown, "b1");
        tap("breast", "side", "left");
        assertEquals(unknown, store.getBreastSession("b1"));
        assertEquals("操作被拒绝(404)", status());
        server.stop();
        tap("breast", "side", "left");
        assertEquals("paused", store.getBreastSession("b1").status);
        assertEquals("pause", queue().getJSONObject(0).getString("action"));
    }

    private void post(String type, String json, long at) throws Exception {
        JSONObject body = new JSONObject().put("babyId", "b1").put("type", type).put("data", new JSONObject(json)).put("recordedAt", at);
        new TimerSyncHandler(24, store).postJson("/records", body, 1000, 1000);
    }

    @Test
    public void refreshRebuildsTodaysSummaryFromTheApi() throws Exception {
        long now = System.currentTimeMillis();
        post("feeding", "{\"method\":\"breast\",\"leftMinutes\":10,\"rightMinutes\":5,\"durationMinutes\":15}", now);
        post("feeding", "{\"method\":\"formula\",\"amount\":120}", now);
        post("feeding", "{\"method\":\"bottle_breast\",\"amount\":\"60\"}", now);
        post("feeding", "{\"method\":\"formula\",\"amount\":500}", now - 172_800_000L);
        post("sleep", "{\"startAt\":1000,\"endAt\":5401000}", now);
        post("outdoor", "{\"durationMinutes\":30}", now);
        post("poop", "{\"content\":\"稀\"}", now);
        post("nutrition", "{\"supplement\":\"维D\"}", now);
        tap("refresh");
        WidgetTodaySummary s = summary();
        assertEquals(List.of(180, 15, 1, 90, 30, 1, 1), List.of(s.feedingMl, s.breastMinutes, s.breastCount,
                s.sleepMinutes, s.outdoorMinutes, s.outdoorCount, s.poopCount));
        assertEquals(now, s.poopLastAt);
        assertEquals("维D 已吃", s.supplementText);
        assertEquals("左10分 · 右5分", s.recent.get("breast_feeding").value);
        assertEquals("120ml", s.recent.get("bottle_feeding").value);
        assertEquals("60ml", s.recent.get("breast_bottle_feeding").value);
        assertEquals("1小时30分", s.recent.get("sleep").value);
        assertEquals("稀", s.recent.get("poop").value);

        data.edit().putString("widget_auth_token", "old").apply();
        tap("refresh");
        assertEquals("刷新失败(401)", status());
        server.stop();
        tap("refresh");
        assertEquals("刷新失败·网络不可用", status());
        assertEquals(180, summary().feedingMl);
    }

    @Test
    public void failedCallsAreQueuedAndRefusedOnesAreNot() throws Exception {
        data.edit().putString("widget_auth_token", "old").apply();
        tap("onetap", "type", "poop");
        assertEquals("记录被拒绝(401)", status());
        assertEquals(0, queue().length());
        assertEquals(0, summary().poopCount);

        long now = System.currentTimeMillis();
        JSONArray old = new JSONArray();
        for (int i = 0; i < 60; i++) old.put(new JSONObject().put("id", "e" + i).put("createdAt", now - i));
        old.put(new JSONObject().put("id", "stale").put("createdAt", now - 8 * 86_400_000L));
        data.edit().putString("widget_auth_token", "tok").putString("widget_v2_pending_queue", old.toString()).putString("widget_v2_consumed_ids", "[\"e59\"]").apply();
        server.failWith(500);
        tap("onetap", "type", "poop");
        JSONArray kept = queue();
        assertEquals(50, kept.length());
        assertEquals("e10", kept.getJSONObject(0).getString("id"));
        assertEquals("record", kept.getJSONObject(49).getString("kind"));
        assertEquals(1, summary().poopCount);
    }
}
