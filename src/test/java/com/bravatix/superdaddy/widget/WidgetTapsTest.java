/*
 * Exercises what taps on widget controls do against a local ApiServer. Taps cover timers, one-tap
 * records, the bottle amount, breast-feeding sessions, refresh and the offline queue. The tap
 * helper takes a control's PendingIntent from the rendered view and runs its Intent through
 * WidgetActionTask on the test thread, so status, store and queue can be checked right after.
 * Results are read from three places: the last status text, the per-baby summary in WidgetStore,
 * and the records and sessions the server received. Stopping the server or calling failWith turns
 * later calls into network or HTTP failures.
 */
package com.bravatix.superdaddy.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import apiserver.ApiServer;
import app.timer.sync.TimerSyncHandler;
import app.widget.WidgetActionTask;
import app.widget.WidgetBreastSession;
import app.widget.WidgetStore;
import app.widget.WidgetTodaySummary;
import app.widget.WidgetUtils;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetTapsTest {
    // Card controls (timer start/stop, diaper amounts, poop, bottle -/mode/+/save, breast left/right/end) and the panel's refresh.
    private static final int TIMER = 2131231160, DIAPER_BIG = 2131231147, POOP = 2131231154, MINUS = 2131231128,
            MODE = 2131231129, PLUS = 2131231130, SAVE = 2131231131, LEFT = 2131231134, RIGHT = 2131231135, END = 2131231133,
            REFRESH = 2131231283;
    /**
     * A new host, and so new widget ids from 1, for every test instance.
     */
    private final WidgetHost launcher = new WidgetHost();
    private final SharedPreferences data = launcher.data;
    private WidgetStore store;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port. The server's base URL and token are stored, so widget calls go
        // to this server and are accepted.
        server = new ApiServer("tok").start(0);
        data.edit().putString("widget_auth_token", "tok").putString("widget_baby_id", "b1")
                .putString("widget_api_base_url", server.baseUrl()).apply();
        store = new WidgetStore(launcher.app);
    }

    @After
    public void tearDown() {
        // Some tests stop the server earlier to force the offline paths.
        server.stop();
    }

    /** Places a widget of the provider with this config and draws it. */
    private int widget(Class<?> provider, String config) {
        int id = launcher.place(provider);
        launcher.configure(id, config);
        WidgetUtils.updateAllWidgets(launcher.app);
        return id;
    }

    private int card(String module) {
        // The card is pinned to b1, the baby that summary() and store reads use.
        return widget(WidgetCardProvider.class, "{\"babyId\":\"b1\",\"module\":\"" + module + "\"}");
    }

    /** Taps a control of a drawn widget: its broadcast runs as the provider's worker thread runs it. */
    private void tap(int widget, int control) {
        // Running the task directly makes each tap finish before the next line, unlike a real
        // send.
        Intent intent = WidgetHost.intent(WidgetHost.tap(launcher.view(widget), control));
        new WidgetActionTask(launcher.app, intent, new BroadcastReceiver.PendingResult(0, null, null, 2, false, false, null, 0, 0), 0).run();
    }

    private String status() throws Exception {
        // Empty when no status was written yet.
        return new JSONObject(data.getString("widget_v2_last_status", "{}")).optString("text");
    }

    private WidgetTodaySummary summary() {
        return store.loadState("b1").summary;
    }

    private JSONArray queue() throws Exception {
        return new JSONArray(data.getString("widget_v2_pending_queue", "[]"));
    }

    private JSONObject lastRecord() {
        // Throws if the server has received no record.
        List<JSONObject> records = server.records();
        return records.get(records.size() - 1);
    }

    @Test
    public void sleepAndOutdoorTimersStartAndStop() throws Exception {
        int sleep = card("sleep");
        // The launcher sends the button's PendingIntent; the card provider takes the broadcast on a worker thread.
        WidgetHost.tap(launcher.view(sleep), TIMER).send();
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 500 × 20 ms, about 10 s, for the worker thread to write its status.
        for (int i = 0; i < 500 && !"计时已开始".equals(status()); i++) Thread.sleep(20);
        assertEquals("计时已开始", status());
        // Waits up to 5 s on each thread still running WidgetActionTask, so its redraw is done
        // before the looper is idled and the button text is read.
        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            if (java.util.Arrays.toString(worker.getStackTrace()).contains("WidgetActionTask")) worker.join(5000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("停止计时", WidgetHost.text(launcher.view(sleep), TIMER));
        // With the start moved 150 s back, the stop posts a sleep record and clears the start. It
        // adds 2 minutes to the summary: 2.5 min gives 2.
        store.writeStartAt(System.currentTimeMillis() - 150_000, "widget_v2_sleep_start_at", "b1");
        tap(sleep, TIMER);
        assertEquals("计时已结束", status());
        assertEquals("sleep", lastRecord().getString("type"));
        assertEquals(0, store.readStartAt("widget_v2_sleep_start_at", "b1"));
        assertEquals(2, summary().sleepMinutes);

        // With the server gone, both outdoor start and stop are queued in order, and 61 s adds 1
        // minute.
        server.stop();
        int outdoor = card("outdoor");
        tap(outdoor, TIMER);
        store.writeStartAt(System.currentTimeMillis() - 61_000, "widget_v2_outdoor_start_at", "b1");
        tap(outdoor, TIMER);
        assertEquals("离线已暂存", status());
        assertEquals("timerStart", queue().getJSONObject(0).getString("kind"));
        assertEquals("timerStop", queue().getJSONObject(1).getString("kind"));
        assertEquals(1, summary().outdoorMinutes);

        // Without a token and baby, the tap only asks for login. No start is stored, and the queue
        // keeps its two entries.
        data.edit().remove("widget_auth_token").remove("widget_baby_id").apply();
        tap(widget(WidgetCardProvider.class, "{\"module\":\"sleep\"}"), TIMER);
        assertEquals("打开App完成登录", status());
        assertEquals(0, store.readStartAt("widget_v2_sleep_start_at", null));
        assertEquals(2, queue().length());
    }

    @Test
    public void oneTapRecordsAndTheBottleCard() throws Exception {
        int diaper = card("diaper");
        tap(diaper, DIAPER_BIG);
        assertEquals("已记录", status());
        assertEquals("diaper", lastRecord().getString("type"));
        // The card flashes "recorded" (2131231148) and is redrawn with its buttons (2131231144) when
        // the redraw posted for 2 s later runs (the wall clock is moved on by aging the flash).
        assertTrue(WidgetHost.shown(launcher.view(diaper), 2131231148));
        // The flash is aged past two seconds, then the looper runs 2100 ms so the posted redraw
        // draws the diaper buttons again.
        data.edit().putString("widget_v2_diaper_flash", (System.currentTimeMillis() - 2001) + "|大量").apply();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(WidgetHost.shown(launcher.view(diaper), 2131231144));
        int panel = widget(WidgetPanelProvider.class, "{\"babyId\":\"b1\",\"actions\":[\"solid_food\",\"supplement\"],"
                + "\"solidFoodName\":\"米糊\",\"supplementName\":\"维D\",\"supplementName2\":\"铁\"}");
        tap(panel, 2131231229);
        tap(panel, 2131231230);
        tap(panel, 2131231234);
        // The third tap records the second supplement, 铁, with a tip built from its name.
        assertEquals("{\"supplement\":\"铁\",\"tip\":\"按时补充铁\"}", lastRecord().getJSONObject("data").toString());
        // A 503 queues the poop record but still counts it today. The summary holds one diaper,
        // one solid food and one poop, and joins both supplements as "维D、铁 已吃".
        server.failWith(503);
        tap(card("poop"), POOP);
        assertEquals("离线已暂存", status());
        assertEquals("record", queue().getJSONObject(0).getString("kind"));
        WidgetTodaySummary s = summary();
        assertEquals(List.of(1, 1, 1), List.of(s.diaperCount, s.solidFoodCount, s.poopCount));
        assertEquals("维D、铁 已吃", s.supplementText);

        // Calls succeed again afterwards, as the saved bottle record shows.
        server.failWith(0);
        int bottle = card("bottle_feeding");
        tap(bottle, MODE);
        // The mode tap switches b1's bottle to bottle_breast, which has its own stored amount.
        assertEquals("bottle_breast", data.getString("widget_v2_bottle_mode_b1", null));
        // From 235, one plus step gives 240, not 245.
        data.edit().putString("widget_v2_breast_bottle_amount_b1", "235").apply();
        tap(bottle, PLUS);
        assertEquals(240, store.getBottleAmount("b1", true));
        // From 5, minus stops at 0, and saving a zero amount is refused with a status. Two plus
        // steps then give 20, which is posted and added to the summary.
        data.edit().putString("widget_v2_breast_bottle_amount_b1", "5").apply();
        tap(bottle, MINUS);
        tap(bottle, SAVE);
        assertEquals("奶量为0,未保存", status());
        tap(bottle, PLUS);
        tap(bottle, PLUS);
        tap(bottle, SAVE);
        assertEquals("{\"method\":\"bottle_breast\",\"amount\":20}", lastRecord().getJSONObject("data").toString());
        assertEquals(20, summary().feedingMl);
        assertEquals("20ml", summary().recent.get("breast_bottle_feeding").value);
    }

    @Test
    public void breastFeedingSessionFollowsTheTaps() throws Exception {
        int breast = card("breast_feeding");
        // The first left tap starts a session on the server, and a second left tap pauses it. A
        // right tap switches the active side both on the server and in the store. End clears the
        // session, posts a breast record, counts it and refreshes the summary.
        tap(breast, LEFT);
        WidgetBreastSession started = store.getBreastSession("b1");
        assertEquals("running", server.session(started.sessionId).getString("status"));
        tap(breast, LEFT);
        assertEquals("paused", store.getBreastSession("b1").status);
        tap(breast, RIGHT);
        assertEquals("right", server.session(started.sessionId).getString("activeSide"));
        assertEquals("right", store.getBreastSession("b1").activeSide);
        tap(breast, END);
        assertNull(store.getBreastSession("b1"));
        assertEquals("breast", lastRecord().getJSONObject("data").getString("method"));
        assertEquals(1, summary().breastCount);
        assertEquals("今日汇总已刷新", status());

        // A session the server does not know is put back as it was; with the server down the change stays, queued.
        WidgetBreastSession unknown = new WidgetBreastSession("gone", "b1", "running", 1L, "left", System.currentTimeMillis() - 5000, 0, 0);
        store.saveBreastSession(unknown, "b1");
        WidgetUtils.updateAllWidgets(launcher.app);
        tap(breast, LEFT);
        // The 404 puts the stored session back exactly as before, and the status shows the
        // refusal.
        assertEquals(unknown, store.getBreastSession("b1"));
        assertEquals("操作被拒绝(404)", status());
        server.stop();
        // With the server down, the pause is kept locally and queued as a pause action.
        tap(breast, LEFT);
        assertEquals("paused", store.getBreastSession("b1").status);
        assertEquals("pause", queue().getJSONObject(0).getString("action"));
    }

    @Test
    public void aRefusedSideSwitchKeepsTheStartedSession() throws Exception {
        // An API that starts every breast timer on the left and refuses the switch to the right.
        HttpServer api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // /start answers 201 with session s1 on the left; every other path answers 409.
        api.createContext("/", exchange -> {
            boolean start = exchange.getRequestURI().getPath().endsWith("/start");
            byte[] out = (start ? "{\"sessionId\":\"s1\",\"activeSide\":\"left\"}" : "{}").getBytes();
            exchange.sendResponseHeaders(start ? 201 : 409, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        api.start();
        data.edit().putString("widget_api_base_url", "http://127.0.0.1:" + api.getAddress().getPort()).apply();
        // Tapping right with no session starts one, which the stub puts on the left, and then asks
        // for a switch, which is refused. The started session s1 must stay stored.
        tap(card("breast_feeding"), RIGHT);
        api.stop(0);
        assertEquals("s1", store.getBreastSession("b1").sessionId);
    }

    private void post(String type, String json, long at) throws Exception {
        // Posts a record straight to the server, bypassing the widget, so refresh has data to
        // rebuild from.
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
        int panel = widget(WidgetPanelProvider.class, "{\"babyId\":\"b1\"}");
        // Refresh fetches b1's records and rebuilds today's summary from them alone.
        tap(panel, REFRESH);
        WidgetTodaySummary s = summary();
        // Feeding is 120 + 60 = 180: the string "60" counts, and the 500 ml record from two days
        // ago does not. Sleep is (5401000 − 1000) / 60000 = 90 min, shown as "1小时30分".
        assertEquals(List.of(180, 15, 1, 90, 30, 1, 1), List.of(s.feedingMl, s.breastMinutes, s.breastCount,
                s.sleepMinutes, s.outdoorMinutes, s.outdoorCount, s.poopCount));
        assertEquals(now, s.poopLastAt);
        assertEquals("维D 已吃", s.supplementText);
        assertEquals("左10分 · 右5分", s.recent.get("breast_feeding").value);
        assertEquals("120ml", s.recent.get("bottle_feeding").value);
        assertEquals("60ml", s.recent.get("breast_bottle_feeding").value);
        assertEquals("1小时30分", s.recent.get("sleep").value);
        assertEquals("稀", s.recent.get("poop").value);

        // Another baby's summary is written even when none was stored for it yet.
        new TimerSyncHandler(24, store).postJson("/records", new JSONObject().put("babyId", "b2").put("type", "poop")
                .put("recordedAt", now), 1000, 1000);
        tap(widget(WidgetPanelProvider.class, "{\"babyId\":\"b2\"}"), REFRESH);
        assertEquals(1, store.loadState("b2").summary.poopCount);

        // A wrong token gives a 401 failure. A stopped server gives the network failure, and the
        // earlier summary, 180 ml, is kept.
        data.edit().putString("widget_auth_token", "old").apply();
        tap(panel, REFRESH);
        assertEquals("刷新失败(401)", status());
        server.stop();
        tap(panel, REFRESH);
        assertEquals("刷新失败·网络不可用", status());
        assertEquals(180, summary().feedingMl);
    }

    @Test
    public void failedCallsAreQueuedAndRefusedOnesAreNot() throws Exception {
        int poop = card("poop");
        data.edit().putString("widget_auth_token", "old").apply();
        // A 401 refusal is neither queued nor counted.
        tap(poop, POOP);
        assertEquals("记录被拒绝(401)", status());
        assertEquals(0, queue().length());
        assertEquals(0, summary().poopCount);

        long now = System.currentTimeMillis();
        JSONArray old = new JSONArray();
        // Sixty entries e0–e59, newest first, plus one entry eight days old.
        for (int i = 0; i < 60; i++) old.put(new JSONObject().put("id", "e" + i).put("createdAt", now - i));
        old.put(new JSONObject().put("id", "stale").put("createdAt", now - 8 * 86_400_000L));
        data.edit().putString("widget_auth_token", "tok").putString("widget_v2_pending_queue", old.toString()).putString("widget_v2_consumed_ids", "[\"e59\"]").apply();
        server.failWith(500);
        // The 500 queues the new record. The stale entry and e59, listed as consumed, are gone,
        // which leaves e0–e58 plus the new record, sixty in all. Trimming to fifty drops e0–e9, so
        // e10 comes first and the new record last.
        tap(poop, POOP);
        JSONArray kept = queue();
        assertEquals(50, kept.length());
        assertEquals("e10", kept.getJSONObject(0).getString("id"));
        assertEquals("record", kept.getJSONObject(49).getString("kind"));
        assertEquals(1, summary().poopCount);
    }
}
