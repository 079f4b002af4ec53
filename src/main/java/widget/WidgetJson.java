package widget;

import org.json.JSONObject;

/** Lenient JSON reading for the widget sync: null for null, blank or malformed text. */
public final class WidgetJson {
    private WidgetJson() {
    }

    public static JSONObject parseObject(String text) {
        // Whitespace-only text counts as blank.
        if (text == null || text.trim().isEmpty()) return null;
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }
}
