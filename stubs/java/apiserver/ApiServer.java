// Stand-in for the app's HTTP API: records and activity timers kept in memory, served on 127.0.0.1.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the calls the widget code makes: POST /records, GET /records?babyId=&from=&to=, POST
 * /activity-timers/start and /stop (by baby and type), POST /activity-timers/{id}/pause,
 * /switch-side and /stop. Every call needs "Authorization: Bearer <token>" with the token given at
 * construction. A stopped timer becomes a record: a breast session a "feeding" record with method
 * "breast" and its per-side minutes, a sleep or outdoor timer a record of that type with its minutes.
 */
public final class ApiServer {
    private final String token;
    private final List<JSONObject> records = new ArrayList<>();
    private final Map<String, JSONObject> sessions = new LinkedHashMap<>();
    private HttpServer server;
    private int failStatus;
    private int nextId = 1;

    public ApiServer(String token) {
        this.token = token;
    }

    /** Starts listening on 127.0.0.1 at the given port (0 picks a free one). */
    public synchronized ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Makes every later call answer this status (e.g. 503 while overloaded); 0 serves normally. */
    public synchronized void failWith(int status) {
        failStatus = status;
    }

    public synchronized List<JSONObject> records() {
        return new ArrayList<>(records);
    }

    public synchronized JSONObject session(String id) {
        return sessions.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        Object answer;
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String path = exchange.getRequestURI().getPath();
            byte[] raw = readAll(exchange.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            synchronized (this) {
                if (!("Bearer " + token).equals(auth)) {
                    status = 401;
                    answer = error("unauthorized");
                } else if (failStatus != 0) {
                    status = failStatus;
                    answer = error("unavailable");
                } else if ("GET".equals(exchange.getRequestMethod())) {
                    status = 200;
                    answer = "/records".equals(path) ? listRecords(query(exchange.getRequestURI().getRawQuery())) : null;
                    if (answer == null) {
                        status = 404;
                        answer = error("not found");
                    }
                } else {
                    JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                    Result result = post(path, body);
                    status = result.status;
                    answer = result.body;
                }
            }
        } catch (JSONException | IllegalArgumentException e) {
            status = 400;
            answer = error("bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = error(String.valueOf(e));
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static final class Result {
        final int status;
        final JSONObject body;

        Result(int status, JSONObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private Result post(String path, JSONObject body) throws JSONException {
        String[] parts = path.split("/");
        if ("/records".equals(path)) return addRecord(body);
        if (parts.length == 3 && "activity-timers".equals(parts[1])) {
            if ("start".equals(parts[2])) return startTimer(body);
            if ("stop".equals(parts[2])) return stopByType(body);
        }
        if (parts.length == 4 && "activity-timers".equals(parts[1])) {
            JSONObject session = sessions.get(parts[2]);
            if (session == null) return new Result(404, error("no timer " + parts[2]));
            if ("stopped".equals(session.getString("status"))) return new Result(409, error("timer already stopped"));
            long at = body.optLong("occurredAt", System.currentTimeMillis());
            switch (parts[3]) {
                case "pause":
                    if (!"running".equals(session.getString("status"))) return new Result(409, error("timer not running"));
                    closeSegment(session, at);
                    session.put("status", "paused");
                    return new Result(200, session);
                case "switch-side":
                    String side = body.optString("targetSide");
                    if (!side.equals("left") && !side.equals("right")) return new Result(400, error("targetSide must be left or right"));
                    if ("running".equals(session.getString("status"))) closeSegment(session, at);
                    session.put("status", "running").put("activeSide", side).put("segmentStartedAt", at);
                    return new Result(200, session);
                case "stop":
                    return new Result(200, finish(session, at));
                default:
                    break;
            }
        }
        return new Result(404, error("not found: " + path));
    }

    private Result addRecord(JSONObject body) throws JSONException {
        String babyId = body.optString("babyId");
        String type = body.optString("type");
        if (babyId.isEmpty() || type.isEmpty()) return new Result(400, error("babyId and type are required"));
        JSONObject data = body.optJSONObject("data");
        JSONObject record = record(babyId, type, data != null ? data : new JSONObject(),
                body.optLong("recordedAt", System.currentTimeMillis()));
        return new Result(201, record);
    }

    private JSONObject record(String babyId, String type, JSONObject data, long recordedAt) throws JSONException {
        JSONObject record = new JSONObject()
                .put("id", "rec-" + nextId++)
                .put("babyId", babyId)
                .put("type", type)
                .put("data", data)
                .put("recordedAt", recordedAt);
        records.add(record);
        return record;
    }

    private Result startTimer(JSONObject body) throws JSONException {
        String babyId = body.optString("babyId");
        String type = body.optString("type");
        if (babyId.isEmpty() || type.isEmpty()) return new Result(400, error("babyId and type are required"));
        if (openSession(babyId, type) != null) return new Result(409, error(type + " timer already running"));
        long at = body.optLong("occurredAt", System.currentTimeMillis());
        String id = "timer-" + nextId++;
        JSONObject session = new JSONObject()
                .put("sessionId", id)
                .put("babyId", babyId)
                .put("type", type)
                .put("status", "running")
                .put("startAt", at)
                .put("leftSeconds", 0)
                .put("rightSeconds", 0);
        if ("breast".equals(type)) {
            String side = "right".equals(body.optString("initialSide")) ? "right" : "left";
            session.put("activeSide", side).put("segmentStartedAt", at);
        }
        sessions.put(id, session);
        return new Result(201, session);
    }

    private Result stopByType(JSONObject body) throws JSONException {
        JSONObject session = openSession(body.optString("babyId"), body.optString("type"));
        if (session == null) return new Result(404, error("no running " + body.optString("type") + " timer"));
        return new Result(200, finish(session, body.optLong("occurredAt", System.currentTimeMillis())));
    }

    private JSONObject openSession(String babyId, String type) throws JSONException {
        for (JSONObject s : sessions.values()) {
            if (s.getString("babyId").equals(babyId) && s.getString("type").equals(type)
                    && !"stopped".equals(s.getString("status"))) {
                return s;
            }
        }
        return null;
    }

    /** Adds the running segment's seconds to the active side. */
    private static void closeSegment(JSONObject session, long at) throws JSONException {
        long from = session.optLong("segmentStartedAt");
        String side = session.optString("activeSide");
        if (from > 0 && !side.isEmpty()) {
            String key = side + "Seconds";
            session.put(key, session.getInt(key) + (int) Math.max(0, (at - from) / 1000));
        }
        session.remove("segmentStartedAt");
    }

    /** Stops a session and turns it into a record; answers the session with that record. */
    private JSONObject finish(JSONObject session, long at) throws JSONException {
        if ("running".equals(session.getString("status"))) closeSegment(session, at);
        session.put("status", "stopped").put("endAt", at);
        long startAt = session.getLong("startAt");
        String type = session.getString("type");
        JSONObject data = new JSONObject().put("startAt", startAt).put("endAt", at).put("sessionId", session.get("sessionId"));
        if ("breast".equals(type)) {
            int left = session.getInt("leftSeconds");
            int right = session.getInt("rightSeconds");
            data.put("method", "breast")
                    .put("leftMinutes", left / 60.0)
                    .put("rightMinutes", right / 60.0)
                    .put("durationMinutes", (left + right) / 60.0);
            type = "feeding";
        } else {
            data.put("durationMinutes", (at - startAt) / 60000.0);
        }
        JSONObject record = record(session.getString("babyId"), type, data, startAt);
        return new JSONObject(session.toString()).put("record", record);
    }

    private JSONObject listRecords(Map<String, String> query) throws JSONException {
        String babyId = query.get("babyId");
        long from = parseLong(query.get("from"), Long.MIN_VALUE);
        long to = parseLong(query.get("to"), Long.MAX_VALUE);
        JSONArray list = new JSONArray();
        for (JSONObject r : records) {
            long at = r.getLong("recordedAt");
            if ((babyId == null || babyId.equals(r.getString("babyId"))) && at >= from && at < to) list.put(r);
        }
        return new JSONObject().put("records", list);
    }

    private static long parseLong(String s, long fallback) {
        try {
            return s == null ? fallback : Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + s);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
