/*
 * Simulates a launcher hosting the app's home-screen widgets under Robolectric and prints what the
 * widgets show, without asserting anything. The first scenario writes the widget data into the
 * shared preferences that the launcher object exposes. It then places a card, a grid and a panel
 * widget, drives the real config activity for each, and dumps each rendered view tree with the tap
 * target of every control. The second scenario points the widgets at a local API server, writes
 * their configs directly, and sends control taps through the providers. After each tap it waits
 * for the background work to finish before printing the resulting status.
 */
package com.bravatix.superdaddy.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import app.widget.TimeFormats;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the launcher and the app's Dart side: the Dart side writes the widget data, the launcher
 * places a card, a grid and a panel widget, opens the config screen for each, and this prints
 * what every widget then shows and what each of its controls sends.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsExample {
    /**
     * Shared by every helper below; JUnit builds a new instance for each test method, so each
     * scenario starts with a fresh host and fresh preference data.
     */
    private final WidgetHost launcher = new WidgetHost();

    @Test
    public void placeConfigureAndShowTheThreeWidgets() {
        // Timestamps are derived from now so that the summary's date matches today and the recent
        // entries fall 90 minutes (5400000 ms) and 60 minutes (3600000 ms) ago. The running breast
        // session's current segment began 95 seconds (95000 ms) ago.
        long now = System.currentTimeMillis();
        // commit() writes synchronously, so the providers see all of this data when the widgets
        // are placed and first rendered just below.
        launcher.data.edit().putString("widget_auth_token", "token-1").putString("widget_baby_id", "b1")
                .putString("widget_v2_babies", "[{\"id\":\"b1\",\"name\":\"小米\",\"info\":\"5个月12天\"},{\"id\":\"b2\",\"name\":\"小豆\",\"info\":\"2岁\"}]")
                .putString("widget_v2_today_summary", "{\"date\":\"" + TimeFormats.formatDate(now) + "\",\"feedingMl\":360,\"breastMinutes\":25,"
                        + "\"sleepMinutes\":190,\"poopCount\":1,\"diaperCount\":4,\"recent\":{\"bottle_feeding\":{\"at\":" + (now - 5400000L)
                        + ",\"value\":\"120ml\"},\"breast_feeding\":{\"at\":" + (now - 3600000L) + ",\"value\":\"左10分 · 右15分\"}}}")
                .putString("widget_v2_last_params", "{\"bottleMl\":150,\"poopTexture\":\"软便\"}")
                .putString("widget_v2_breast_session", "{\"sessionId\":\"s-1\",\"babyId\":\"b1\",\"status\":\"running\",\"activeSide\":\"left\","
                        + "\"segmentStartedAt\":" + (now - 95000L) + ",\"rightSeconds\":300}")
                .commit();

        // Each widget follows the same order: place it, so it gets an id, then open its config
        // screen, make choices, and save, which stores cfg_<id>.
        int card = launcher.place(WidgetCardProvider.class);
        WidgetConfigActivity screen = configure(card);
        screen.cardButtons.get("breast_feeding").performClick();
        save(screen, card);

        int grid = launcher.place(WidgetGridProvider.class);
        screen = configure(grid);
        screen.gridButtons.get("poop").performClick();
        screen.gridButtons.get("outdoor").performClick();
        save(screen, grid);

        int panel = launcher.place(WidgetPanelProvider.class);
        screen = configure(panel);
        // The panel is tied to baby b1 before its actions are chosen.
        screen.babyButtons.get("b1").performClick();
        screen.panelButtons.get("diaper").performClick();
        screen.panelButtons.get("supplement").performClick();
        ((EditText) screen.findViewById(2131230815)).setText("维生素D");
        save(screen, panel);

        // Printing waits until all three are saved, so each dump reflects its final config rather
        // than the unconfigured state.
        print("Card widget " + card, launcher.view(card));
        print("Grid widget " + grid, launcher.view(grid));
        print("Panel widget " + panel, launcher.view(panel));
    }

    /**
     * Starts the app's API (its stand-in, on 127.0.0.1) with the token the Dart side holds, points
     * widget_api_base_url at it, and taps the widgets as a person would: each tap goes from the
     * launcher to the provider, which records it to the API; this prints what the API kept and what
     * the widgets then show.
     */
    @Test
    public void tapTheWidgetsAgainstTheApi() throws Exception {
        // Passes 0 as the port and reads the actual address back from baseUrl(); the server
        // accepts the same token that is stored as widget_auth_token.
        apiserver.ApiServer api = new apiserver.ApiServer("token-1").start(0);
        launcher.data.edit().putString("widget_auth_token", "token-1").putString("widget_baby_id", "b1")
                .putString("widget_api_base_url", api.baseUrl()).commit();
        System.out.println("API stand-in at " + api.baseUrl());
        int sleep = launcher.place(WidgetCardProvider.class);
        // Unlike the first scenario, configs are written straight through the host as JSON,
        // skipping the config screen.
        launcher.configure(sleep, "{\"module\":\"sleep\"}");
        int diaper = launcher.place(WidgetCardProvider.class);
        launcher.configure(diaper, "{\"module\":\"diaper\"}");
        int panel = launcher.place(WidgetPanelProvider.class);
        launcher.configure(panel, "{\"actions\":[\"breast_feeding\",\"supplement\"],\"supplementName\":\"维生素D\"}");
        // Renders every placed widget, so the views exist and carry their PendingIntents before
        // any tap reads them.
        app.widget.WidgetUtils.updateAllWidgets(launcher.app);
        tap(sleep, 2131231160, "sleep card: start timing");
        tap(diaper, 2131231146, "diaper card: 中量");
        // The same control is tapped twice; the labels record the first tap as starting the left
        // side and the second as pausing it.
        tap(panel, 2131231229, "panel: breast left");
        tap(panel, 2131231229, "panel: breast left (pause)");
        tap(panel, 2131231233, "panel: breast right");
        tap(panel, 2131231230, "panel: 维生素D");
        tap(panel, 2131231249, "panel: end breast feeding");
        tap(panel, 2131231283, "panel: refresh");
        // Records are read only after all taps have been waited out by tap(), so every request has
        // reached the server.
        for (org.json.JSONObject record : api.records()) {
            System.out.println("API record: " + record);
        }
        print("Panel widget " + panel, launcher.view(panel));
        api.stop();
    }

    /**
     * Sends the PendingIntent attached to the given control id and blocks until the provider's
     * work has settled. The change is detected by comparing the raw widget_v2_last_status string
     * before and after the tap.
     */
    private void tap(int widget, int control, String what) throws Exception {
        String before = launcher.data.getString("widget_v2_last_status", "");
        WidgetHost.tap(launcher.view(widget), control).send();
        // Runs the broadcast and anything it posted to the main looper, which is where the
        // provider starts its work.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Polls for up to 500 × 20 ms = 10 s. If a tap produces exactly the same status string as
        // before, this loop runs the full 10 seconds.
        for (int i = 0; i < 500 && before.equals(launcher.data.getString("widget_v2_last_status", "")); i++) {
            Thread.sleep(20);
        }
        // Waits, up to 5 s each, for any thread whose stack mentions WidgetActionTask, so the
        // request and its status write are complete before printing.
        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            if (java.util.Arrays.toString(worker.getStackTrace()).contains("WidgetActionTask")) worker.join(5000);
        }
        // Idles the main looper again to deliver the UI updates that the finished background work
        // posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("tap " + what + " -> " + new org.json.JSONObject(launcher.data.getString("widget_v2_last_status", "{}")).optString("text"));
    }

    private WidgetConfigActivity configure(int id) {
        // "appWidgetId" is the extra key the platform uses for the widget id in a configure
        // request; the activity reads which widget it is editing from it.
        Intent intent = new Intent("android.appwidget.action.APPWIDGET_CONFIGURE").putExtra("appWidgetId", id);
        // setup() takes the activity through create, start and resume, so its buttons and maps are
        // filled before they are clicked.
        WidgetConfigActivity screen = Robolectric.buildActivity(WidgetConfigActivity.class, intent).setup().get();
        System.out.println("Config screen for widget " + id + ": " + ((TextView) screen.findViewById(2131230824)).getText()
                + ", babies " + screen.babyButtons.keySet());
        return screen;
    }

    private void save(WidgetConfigActivity screen, int id) {
        // Clicks the save button by resource id, then reads back the config that the activity
        // stored under cfg_<id>; null is printed if nothing was stored. A result code of -1 is
        // Activity.RESULT_OK.
        screen.findViewById(2131230812).performClick();
        System.out.println("  saved cfg_" + id + " = " + launcher.app.getSharedPreferences("widget_v2_config", 0).getString("cfg_" + id, null)
                + " (result " + (shadowOf(screen).getResultCode() == -1 ? "OK" : "CANCELED") + ")");
    }

    private static void print(String title, View root) {
        System.out.println();
        System.out.println("== " + title);
        dump(root, "  ");
    }

    /**
     * Prints one line per visible view that has text, an image, a tap target or dimming, indenting
     * two more spaces per nesting level.
     */
    private static void dump(View view, String indent) {
        // Non-visible views are skipped along with their whole subtree, so hidden rows never
        // appear in the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append('"').append(((TextView) view).getText()).append('"');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // Robolectric records which resource a drawable was loaded from; 0 means it was not
            // built from a resource, so a generic [image] is printed.
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            line.append(res > 0 ? "[" + view.getResources().getResourceEntryName(res) + "]" : "[image]");
        }
        // RemoteViews stores a control's click PendingIntent as a view tag under this framework
        // id, so it is looked up by name at runtime.
        int tag = android.content.res.Resources.getSystem().getIdentifier("pending_intent_tag", "id", "android");
        PendingIntent tap = (PendingIntent) view.getTag(tag);
        if (tap != null) {
            Intent intent = shadowOf(tap).getSavedIntent();
            line.append(line.length() > 0 ? " " : "").append("tap -> ");
            // An intent with a data URI opens something; without one it is treated as a broadcast
            // to the provider, and only its extras are printed when they include "act".
            if (intent.getData() != null) {
                line.append("open ").append(intent.getDataString());
            } else {
                line.append("broadcast ").append(intent.getExtras().keySet().contains("act") ? intent.getExtras() : intent);
            }
        }
        // Views with alpha below 1 are labelled as dimmed in the output.
        if (view.getAlpha() < 1f) {
            line.append(line.length() > 0 ? " " : "").append("(dimmed, no tap)");
        }
        if (line.length() > 0) {
            System.out.println(indent + line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
