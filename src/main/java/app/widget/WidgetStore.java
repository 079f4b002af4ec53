/*
 * Keeps the widget's state in one SharedPreferences store: babies, per-baby today summaries,
 * last-used feeding parameters, bottle amounts, timer start times, a breast-feeding session, a
 * pending action queue and a last status line. Many values exist twice, under a baby-scoped key
 * built by WidgetUtils.keyFor and under the plain key. Readers try the scoped key first and fall
 * back to the plain key only for the default baby or an empty id. saveBreastSession and
 * writeStartAt mirror their writes to the plain key for that baby. loadState gathers these reads
 * into one BabyWidgetData.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cache.BitmapCache;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import prefs.PrefsSupplier;

public final class WidgetStore {

    /**
     * Shared by all instances and static callers; in this file every get and put on it runs inside
     * synchronized on the cache itself.
     */
    public static final BitmapCache BITMAP_CACHE = new BitmapCache(4194304, 1);

    public final Context context;

    /**
     * Built through LazyKt.lazy, so the preferences are first obtained on the first prefs() call
     * and reused afterwards; constructing a store does not touch storage.
     */
    public final Lazy prefsLazy;

    /**
     * Returns null for an empty payload, for text that Base64 cannot decode, or for bytes
     * BitmapFactory cannot read. Only successful decodes are cached, so a failing payload is
     * decoded again on every call.
     */
    public static Bitmap decodeBitmap(String key, String base64) {
        if (base64.length() == 0) {
            return null;
        }
        String prefix = key == null ? "x" : key;
        // The cache key is the caller's key, or x when that key is null, plus the payload's hash.
        // For example, key b1 and a payload hashing to 42 give b1:42, so a changed avatar string
        // gets a new entry.
        String cacheKey = prefix + ":" + base64.hashCode();
        BitmapCache bitmapCache = BITMAP_CACHE;
        Bitmap bitmap;
        // The lookup and the later put take the lock separately and decoding runs outside it. Two
        // concurrent callers may therefore both decode the same payload, and the second put
        // replaces the first.
        synchronized (bitmapCache) {
            bitmap = (Bitmap) bitmapCache.get(cacheKey);
        }
        if (bitmap != null) {
            return bitmap;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (decoded == null) {
            return null;
        }
        synchronized (bitmapCache) {
            bitmapCache.put(cacheKey, decoded);
        }
        return decoded;
    }

    public WidgetStore(Context context) {
        this.context = context;
        this.prefsLazy = LazyKt.lazy(new PrefsSupplier(this));
    }

    // True when no baby id is given or it is the stored default baby.
    public final boolean matchesDefaultBaby(String babyId) {
        if (babyId != null && babyId.length() != 0) {
            return babyId.equals(getDefaultBabyId());
        }
        return true;
    }

    public final SharedPreferences prefs() {
        return (SharedPreferences) this.prefsLazy.getValue();
    }

    /**
     * Returns babies from the JSON array under widget_v2_babies. A missing key or any parse error
     * yields an empty list rather than a partial one.
     */
    public final List getBabies() {
        String json = prefs().getString("widget_v2_babies", null);
        if (json == null) {
            return Collections.emptyList();
        }
        try {
            JSONArray array = new JSONArray(json);
            ArrayList babies = new ArrayList();
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject item = array.optJSONObject(index);
                WidgetBaby baby;
                // Array elements that are not JSON objects are skipped.
                if (item == null) {
                    baby = null;
                } else {
                    String id = item.optString("id");
                    String name = item.optString("name");
                    String info = item.optString("info");
                    // Avatars are stored outside the array, under widget_v2_baby_avatar_ plus the
                    // id; a missing avatar becomes the empty string.
                    String avatar = prefs().getString("widget_v2_baby_avatar_" + item.optString("id"), "");
                    baby = new WidgetBaby(id, name, info, avatar == null ? "" : avatar);
                }
                if (baby != null) {
                    babies.add(baby);
                }
            }
            // This second pass drops entries with an empty id, including objects that had no id
            // field, since optString returns an empty string for those.
            ArrayList withIds = new ArrayList();
            int size = babies.size();
            int position = 0;
            while (true) {
                if (position < size) {
                    Object baby = babies.get(position);
                    position++;
                    if (((WidgetBaby) baby).id.length() > 0) {
                        withIds.add(baby);
                    }
                } else {
                    return withIds;
                }
            }
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /**
     * Returns the stored default baby id only when an auth token is also present; if either is
     * missing or empty, the result is null.
     */
    public final String getAuthorizedBabyId() {
        String token = getAuthToken();
        String babyId = prefs().getString("widget_baby_id", null);
        if (token == null || token.length() == 0 || babyId == null || babyId.length() == 0) {
            return null;
        }
        return babyId;
    }

    public final String getAuthToken() {
        // An empty stored token is treated the same as none and returned as null.
        String token = prefs().getString("widget_auth_token", "");
        if (token == null || token.length() == 0) {
            return null;
        }
        return token;
    }

    /**
     * Lookup order is the scoped entry when babyId is non-empty and parses, then the plain key for
     * the default baby, and otherwise params of 0 with empty strings.
     */
    public final WidgetLastParams getLastParams(String babyId) {
        WidgetLastParams fallbackParams;
        WidgetLastParams scopedParams;
        String key = "widget_v2_last_params";
        String scopedKey = WidgetUtils.keyFor(key, babyId);
        String stored = prefs().getString(scopedKey, null);
        // An unparseable scoped entry falls through to the default-baby fallback instead of
        // failing.
        if ((stored != null && babyId != null && babyId.length() != 0) && (scopedParams = parseLastParams(stored)) != null) {
            return scopedParams;
        }
        if (matchesDefaultBaby(babyId)) {
            String fallback = prefs().getString(key, null);
            if (fallback != null && (fallbackParams = parseLastParams(fallback)) != null) {
                return fallbackParams;
            }
        }
        return new WidgetLastParams(0, 0, "", "", "", "", "");
    }

    /**
     * Missing fields read as 0 or as the empty string through optInt and optString; only invalid
     * JSON gives null.
     */
    public static WidgetLastParams parseLastParams(String text) {
        try {
            JSONObject json = new JSONObject(text);
            return new WidgetLastParams(json.optInt("bottleMl"), json.optInt("breastBottleMl"), json.optString("solidFoodName"), json.optString("supplementName"), json.optString("supplementName2"), json.optString("poopTexture"), json.optString("diaperType"));
        } catch (Exception e) {
            return null;
        }
    }

    public final String readString(String key) {
        return prefs().getString(key, null);
    }

    /**
     * Never returns null; an empty string means no default baby is stored.
     */
    public final String getDefaultBabyId() {
        String babyId = prefs().getString("widget_baby_id", "");
        return babyId == null ? "" : babyId;
    }

    /**
     * Appends entry to the pending queue and rewrites the queue pruned. Unreadable stored JSON
     * restarts the queue or the consumed set as empty rather than throwing.
     */
    public final void enqueuePending(JSONObject entry) {
        JSONArray queue;
        Set consumedIds;
        try {
            String stored = readString("widget_v2_pending_queue");
            if (stored == null) {
                stored = "[]";
            }
            queue = new JSONArray(stored);
        } catch (Exception e) {
            queue = new JSONArray();
        }
        // The new entry is appended before filtering, so it is kept only if it has a recent
        // createdAt and an id that has not been consumed.
        queue.put(entry);
        try {
            String consumed = readString("widget_v2_consumed_ids");
            if (consumed == null) {
                consumed = "[]";
            }
            JSONArray consumedArray = new JSONArray(consumed);
            int consumedLength = consumedArray.length();
            ArrayList ids = new ArrayList();
            for (int index = 0; index < consumedLength; index++) {
                ids.add(consumedArray.optString(index));
            }
            consumedIds = new LinkedHashSet(ids);
        } catch (Exception e) {
            consumedIds = Collections.emptySet();
        }
        // Drop entries that were already consumed or are older than seven days.
        long cutoff = System.currentTimeMillis() - DateUtils.WEEK_IN_MILLIS;
        JSONArray kept = new JSONArray();
        int length = queue.length();
        for (int index = 0; index < length; index++) {
            JSONObject item = queue.optJSONObject(index);
            if (item != null) {
                String id = item.optString("id");
                // An empty id is never counted as consumed. A missing createdAt reads as 0, falls
                // before the cutoff, and the entry is dropped.
                boolean consumedAlready = id.length() > 0 && consumedIds.contains(id);
                if (!consumedAlready && item.optLong("createdAt") >= cutoff) {
                    kept.put(item);
                }
            }
        }
        // Keep only the newest 50 entries.
        int keptLength = kept.length();
        // Example: 73 kept entries give start 23, so indices 23 to 72, the last 50 in queue order,
        // are written.
        int start = Math.max(0, keptLength - 50);
        JSONArray trimmed = new JSONArray();
        for (; start < keptLength; start++) {
            trimmed.put(kept.opt(start));
        }
        prefs().edit().putString("widget_v2_pending_queue", trimmed.toString()).apply();
    }

    /**
     * Builds a summary from stored JSON, with missing fields read as 0 or empty. Invalid JSON,
     * including an empty string, returns null.
     */
    public static WidgetTodaySummary parseTodaySummary(String text) {
        try {
            JSONObject json = new JSONObject(text);
            LinkedHashMap recent = new LinkedHashMap();
            JSONObject recentJson = json.optJSONObject("recent");
            if (recentJson != null) {
                Iterator<String> keys = recentJson.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Each recent value is an object with at and value fields; other values are
                    // skipped. The LinkedHashMap keeps the order that keys() yields.
                    JSONObject record = recentJson.optJSONObject(next);
                    if (record != null) {
                        recent.put(next, new RecentRecord(record.optLong("at"), record.optString("value")));
                    }
                }
            }
            return new WidgetTodaySummary(json.optString("date"), json.optInt("feedingMl"), json.optInt("breastMinutes"), json.optInt("sleepMinutes"), json.optInt("outdoorMinutes"), json.optInt("breastCount"), json.optInt("outdoorCount"), json.optInt("solidFoodCount"), json.optInt("poopCount"), json.optInt("diaperCount"), json.optString("supplementText"), json.optLong("solidFoodLastAt"), json.optLong("poopLastAt"), json.optLong("diaperLastAt"), recent, json.optLong("updatedAt"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Chooses an id in this order: the given non-empty id, then the default id when a token
     * exists, then the default id alone, and finally null when none is stored.
     */
    public final String resolveBabyId(String babyId) {
        if (babyId != null && babyId.length() != 0) {
            return babyId;
        }
        String authorized = getAuthorizedBabyId();
        if (authorized != null) {
            return authorized;
        }
        String stored = getDefaultBabyId();
        if (stored.length() == 0) {
            return null;
        }
        return stored;
    }

    /**
     * Writes the session JSON, or an empty string for a null session, plus each side's running
     * start time under the scoped keys. It mirrors them to the plain keys for the default baby or
     * an empty id.
     */
    public final void saveBreastSession(WidgetBreastSession session, String babyId) throws JSONException {
        String json;
        if (session != null) {
            // A null activeSide or segmentStartedAt leaves that key out of the JSON, and
            // parseBreastSession reads an absent key back as null.
            json = new JSONObject().put("sessionId", session.sessionId).put("babyId", session.babyId).put("status", session.status).put("startAt", session.startAt).put("activeSide", session.activeSide).put("segmentStartedAt", session.segmentStartedAt).put("leftSeconds", session.leftSeconds).put("rightSeconds", session.rightSeconds).toString();
        } else {
            json = "";
        }
        long leftStartAt = 0L;
        // A side's start time is segmentStartedAt only while sideState reports that side as
        // RUNNING; otherwise it is 0.
        if (session != null && session.sideState(false) == SessionState.RUNNING && session.segmentStartedAt != null) {
            leftStartAt = session.segmentStartedAt;
        }
        long rightStartAt = 0L;
        if (session != null && session.sideState(true) == SessionState.RUNNING && session.segmentStartedAt != null) {
            rightStartAt = session.segmentStartedAt;
        }
        prefs().edit().putString(WidgetUtils.keyFor("widget_v2_breast_session", babyId), json).putString(WidgetUtils.keyFor("widget_v2_breast_left_start_at", babyId), String.valueOf(leftStartAt)).putString(WidgetUtils.keyFor("widget_v2_breast_right_start_at", babyId), String.valueOf(rightStartAt)).apply();
        // A non-default baby stops here, so only the default baby's session reaches the plain
        // keys.
        if (babyId != null && babyId.length() != 0 && !babyId.equals(getDefaultBabyId())) {
            return;
        }
        prefs().edit().putString("widget_v2_breast_session", json).putString("widget_v2_breast_left_start_at", String.valueOf(leftStartAt)).putString("widget_v2_breast_right_start_at", String.valueOf(rightStartAt)).apply();
    }

    /**
     * Returns the saved amount capped at 240, else the last-used amount capped at 240, else 120.
     * For example, a stored 300 gives 240. Stored text that is not an integer, with bottleMl 90 in
     * the last params, gives 90. Nothing stored and 0 in the params gives 120.
     */
    public final int getBottleAmount(String babyId, boolean breastMilk) {
        String stored = readString(WidgetUtils.keyFor(breastMilk ? "widget_v2_breast_bottle_amount" : "widget_v2_formula_amount", babyId));
        if (stored != null) {
            Integer amount;
            try {
                amount = Integer.valueOf(stored);
            } catch (NumberFormatException e) {
                amount = null;
            }
            if (amount != null) {
                return Math.min(amount.intValue(), 240);
            }
        }
        WidgetLastParams params = getLastParams(babyId);
        int lastAmount;
        if (breastMilk) {
            lastAmount = params.breastBottleMl;
        } else {
            lastAmount = params.bottleMl;
        }
        if (lastAmount > 0) {
            if (lastAmount > 240) {
                return 240;
            }
            return lastAmount;
        }
        return 120;
    }

    /**
     * Returns null for a null object or an empty sessionId. status defaults to running, an empty
     * activeSide becomes null, and a segmentStartedAt of 0 or less becomes null.
     */
    public static WidgetBreastSession parseBreastSession(JSONObject json) {
        if (json != null) {
            String sessionId = json.optString("sessionId");
            if (sessionId.length() != 0) {
                String babyId = json.optString("babyId");
                String status = json.optString("status", "running");
                long startAt = json.optLong("startAt");
                String activeSide = json.optString("activeSide");
                String side = activeSide.length() == 0 ? null : activeSide;
                long segmentStartedAt = json.optLong("segmentStartedAt");
                Long segmentStart = segmentStartedAt <= 0L ? null : Long.valueOf(segmentStartedAt);
                int leftSeconds = json.optInt("leftSeconds");
                int rightSeconds = json.optInt("rightSeconds");
                return new WidgetBreastSession(sessionId, babyId, status, startAt, side, segmentStart, leftSeconds, rightSeconds);
            }
        }
        return null;
    }

    /**
     * Reads a summary, lets update transform it, and writes the result back as JSON under the
     * chosen key.
     */
    public final void updateTodaySummary(String babyId, Function1 update) throws JSONException {
        String key = "widget_v2_today_summary";
        String scopedKey = WidgetUtils.keyFor("widget_v2_today_summary", babyId);
        // When keyFor returns the plain key itself, that key is used directly. Otherwise the
        // scoped key is used if it already holds a value. Failing that, the default baby falls
        // back to the plain key, and any other baby returns with nothing written.
        if (!"widget_v2_today_summary".equals(scopedKey)) {
            if (readString(scopedKey) != null) {
                key = scopedKey;
            } else if (!matchesDefaultBaby(babyId)) {
                return;
            }
        }
        String stored = readString(key);
        // A missing or unparseable summary starts from an empty one.
        WidgetTodaySummary summary = parseTodaySummary(stored == null ? "" : stored);
        if (summary == null) {
            summary = new WidgetTodaySummary();
        }
        String date = summary.date;
        // today uses the same yyyy-MM-dd pattern as stored dates, so a summary dated yesterday
        // differs and update receives a fresh summary. The result then goes through copy with
        // today's date and the current time.
        String today = TimeFormats.formatDate(System.currentTimeMillis());
        // A summary from an earlier day starts over before the update is applied.
        WidgetTodaySummary updated = WidgetTodaySummary.copy((WidgetTodaySummary) update.invoke(date.length() > 0 && !date.equals(today) ? new WidgetTodaySummary() : summary), today, 0, 0, 0, 0, 0, 0, null, 0L,
                0L, null, System.currentTimeMillis(), 32766);
        SharedPreferences.Editor editor = prefs().edit();
        JSONObject json = new JSONObject();
        json.put("date", updated.date);
        json.put("feedingMl", updated.feedingMl);
        json.put("breastMinutes", updated.breastMinutes);
        json.put("sleepMinutes", updated.sleepMinutes);
        json.put("outdoorMinutes", updated.outdoorMinutes);
        json.put("breastCount", updated.breastCount);
        json.put("outdoorCount", updated.outdoorCount);
        json.put("solidFoodCount", updated.solidFoodCount);
        json.put("poopCount", updated.poopCount);
        json.put("diaperCount", updated.diaperCount);
        json.put("supplementText", updated.supplementText);
        json.put("solidFoodLastAt", updated.solidFoodLastAt);
        json.put("poopLastAt", updated.poopLastAt);
        json.put("diaperLastAt", updated.diaperLastAt);
        json.put("updatedAt", updated.updatedAt);
        JSONObject recentJson = new JSONObject();
        // recent is written back as nested objects with at and value fields, the same shape
        // parseTodaySummary reads.
        for (Object item : updated.recent.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String recentKey = (String) entry.getKey();
            RecentRecord record = (RecentRecord) entry.getValue();
            recentJson.put(recentKey, new JSONObject().put("at", record.at).put("value", record.value));
        }
        json.put("recent", recentJson);
        editor.putString(key, json.toString()).apply();
    }

    /**
     * Tries the scoped session for a non-empty babyId, then the plain key for the default baby. At
     * either step an empty string, invalid JSON or an empty sessionId counts as no session.
     */
    public final WidgetBreastSession getBreastSession(String babyId) {
        String stored = readString(WidgetUtils.keyFor("widget_v2_breast_session", babyId));
        if (stored == null || babyId == null || babyId.length() == 0) {
            stored = null;
        }
        WidgetBreastSession session;
        try {
            if (stored != null && stored.length() != 0) {
                session = parseBreastSession(new JSONObject(stored));
            } else {
                session = null;
            }
        } catch (Exception e) {
            session = null;
        }
        if (session != null) {
            return session;
        }
        if (matchesDefaultBaby(babyId)) {
            String fallback = readString("widget_v2_breast_session");
            WidgetBreastSession fallbackSession;
            if (fallback != null) {
                try {
                    if (fallback.length() != 0) {
                        fallbackSession = parseBreastSession(new JSONObject(fallback));
                    } else {
                        fallbackSession = null;
                    }
                } catch (Exception e) {
                    fallbackSession = null;
                }
            } else {
                fallbackSession = null;
            }
            if (fallbackSession != null) {
                return fallbackSession;
            }
        }
        return null;
    }

    // Values may have been stored as strings or as any numeric type.
    public final long readLong(String key) {
        // Reads through getAll() because getString throws ClassCastException on a value stored as
        // a number; the raw object is then converted by its type.
        Object value = prefs().getAll().get(key);
        if (value == null) {
            return 0L;
        }
        if (value instanceof String) {
            Double parsed;
            try {
                // Strings are parsed as double and truncated, so "12.9" gives 12; unparseable text
                // gives 0.
                parsed = Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                parsed = null;
            }
            return parsed != null ? (long) parsed.doubleValue() : 0L;
        }
        if (value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Integer) {
            return ((Number) value).intValue();
        }
        if (value instanceof Float) {
            return (long) ((Number) value).floatValue();
        }
        // Booleans, string sets and any other type give 0.
        return value instanceof Double ? (long) ((Number) value).doubleValue() : 0L;
    }

    public final void setLastStatus(String text) throws JSONException {
        // Stores the text together with the current time; loadState reads both back.
        JSONObject status = new JSONObject();
        status.put("text", text);
        status.put("at", System.currentTimeMillis());
        prefs().edit().putString("widget_v2_last_status", status.toString()).apply();
    }

    /**
     * Assembles everything the widget shows for one baby. A null or unknown id leaves baby null,
     * so name falls back to a fixed default and info and avatar become empty.
     */
    public final BabyWidgetData loadState(String babyId) {
        WidgetBaby baby = null;
        if (babyId != null) {
            for (Object item : getBabies()) {
                if (((WidgetBaby) item).id.equals(babyId)) {
                    baby = (WidgetBaby) item;
                    break;
                }
            }
        }
        String stored = readString(WidgetUtils.keyFor("widget_v2_today_summary", babyId));
        // The scoped summary is used only with a non-empty id. Otherwise, or if it fails to parse,
        // the default baby reads the plain key, and anyone else gets an empty summary.
        if (stored == null || babyId == null || babyId.length() == 0) {
            stored = null;
        }
        WidgetTodaySummary summary = stored != null ? parseTodaySummary(stored) : null;
        if (summary == null && matchesDefaultBaby(babyId)) {
            String fallback = readString("widget_v2_today_summary");
            if (fallback != null) {
                summary = parseTodaySummary(fallback);
            }
        }
        if (summary == null) {
            summary = new WidgetTodaySummary();
        }
        String date = summary.date;
        long now = System.currentTimeMillis();
        // A summary dated on an earlier day is not shown as today's. The copy of an empty summary
        // resets it for today and sets updatedAt to 0.
        WidgetTodaySummary today = date.length() > 0 && !date.equals(TimeFormats.formatDate(now))
                ? WidgetTodaySummary.copy(new WidgetTodaySummary(), TimeFormats.formatDate(now), 0, 0, 0, 0, 0, 0, null, 0L, 0L, null, 0L, 65534) : summary;
        String statusText;
        long statusAt;
        // A missing or invalid status gives empty text and time 0.
        try {
            String status = readString("widget_v2_last_status");
            if (status == null) {
                statusText = "";
                statusAt = 0L;
            } else {
                JSONObject json = new JSONObject(status);
                statusText = json.optString("text");
                statusAt = json.optLong("at");
            }
        } catch (Exception e) {
            statusText = "";
            statusAt = 0L;
        }
        String name;
        if (baby != null && baby.name.length() != 0) {
            name = baby.name;
        } else {
            name = "\u8d85\u7ea7\u5976\u7238";
        }
        String info = baby != null ? baby.info : "";
        String avatar = baby != null ? baby.avatar : "";
        WidgetLastParams params = getLastParams(babyId);
        int formulaAmount = getBottleAmount(babyId, false);
        int breastAmount = getBottleAmount(babyId, true);
        String mode = readString(WidgetUtils.keyFor("widget_v2_bottle_mode", babyId));
        // True only when the stored mode is exactly bottle_breast; a missing or different value
        // gives false.
        boolean breastBottleMode = mode != null ? mode.equals("bottle_breast") : false;
        long sleepStartAt = readStartAt("widget_v2_sleep_start_at", babyId);
        long outdoorStartAt = readStartAt("widget_v2_outdoor_start_at", babyId);
        long leftStartAt = readStartAt("widget_v2_breast_left_start_at", babyId);
        long rightStartAt = readStartAt("widget_v2_breast_right_start_at", babyId);
        WidgetBreastSession session = getBreastSession(babyId);
        return new BabyWidgetData(babyId, name, info, avatar, today, params, statusText, statusAt, formulaAmount, breastAmount, breastBottleMode, sleepStartAt, outdoorStartAt, leftStartAt, rightStartAt, session);
    }

    /**
     * Uses the scoped value first, then the plain key only for the default baby. Values of 0 or
     * below, including the "0" that writeStartAt stores, count as unset and fall through.
     */
    public final long readStartAt(String key, String babyId) {
        long scoped = readLong(WidgetUtils.keyFor(key, babyId));
        if (scoped > 0L) {
            return scoped;
        }
        if (matchesDefaultBaby(babyId)) {
            long global = readLong(key);
            if (global > 0L) {
                return global;
            }
        }
        return 0L;
    }

    /**
     * Stores at as a string, writing anything at or below 0 as "0", which readStartAt treats as
     * unset. The plain key is also written for the default baby or an empty id.
     */
    public final void writeStartAt(long at, String key, String babyId) {
        SharedPreferences.Editor editor = prefs().edit();
        String scopedKey = WidgetUtils.keyFor(key, babyId);
        editor.putString(scopedKey, at > 0L ? String.valueOf(at) : "0").apply();
        if (babyId != null && babyId.length() != 0 && !babyId.equals(getDefaultBabyId())) {
            return;
        }
        prefs().edit().putString(key, at > 0L ? String.valueOf(at) : "0").apply();
    }
}
