// Stand-in for media3's WebvttCueParser: WebVTT cue settings and cue text markup (b, i, u spans; entities), and its cue info builder.
package androidx.media3.extractor.text.webvtt;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import cues.CueBuilder;

public final class WebvttCueParser {
    private WebvttCueParser() {
    }

    /** Reads "name:value" settings (line, position, size, align, vertical) into the builder; bad ones are skipped. */
    public static void parseCueSettingsList(String settings, WebvttCueInfoBuilder builder) {
        for (String setting : settings.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            try {
                switch (name) {
                    case "line": {
                        String[] parts = value.split(",", 2);
                        if (parts[0].endsWith("%")) {
                            builder.line = percent(parts[0]);
                            builder.lineType = 0;
                        } else {
                            builder.line = Integer.parseInt(parts[0]);
                            builder.lineType = 1;
                        }
                        if (parts.length > 1) {
                            builder.lineAnchor = anchor(parts[1]);
                        }
                        break;
                    }
                    case "position": {
                        String[] parts = value.split(",", 2);
                        builder.position = percent(parts[0]);
                        if (parts.length > 1) {
                            builder.positionAnchor = anchor(parts[1]);
                        }
                        break;
                    }
                    case "size":
                        builder.size = percent(value);
                        break;
                    case "align":
                        builder.alignment = "start".equals(value) || "left".equals(value) ? Layout.Alignment.ALIGN_NORMAL
                                : "end".equals(value) || "right".equals(value) ? Layout.Alignment.ALIGN_OPPOSITE
                                : Layout.Alignment.ALIGN_CENTER;
                        break;
                    case "vertical":
                        builder.verticalType = "rl".equals(value) ? 1 : "lr".equals(value) ? 2 : CueBuilder.UNSET_INT;
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                Log.w("WebvttCueParser", "Skipping bad cue setting: " + setting);
            }
        }
    }

    private static float percent(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException(value);
        }
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    private static int anchor(String value) {
        switch (value) {
            case "start":
            case "line-left":
                return 0;
            case "center":
            case "middle":
                return 1;
            case "end":
            case "line-right":
                return 2;
            default:
                throw new NumberFormatException(value);
        }
    }

    /** Turns cue markup into text: b, i and u become spans, other tags are dropped, entities are decoded. */
    public static CharSequence parseCueText(List<?> styles, String id, String markup) {
        // The styles list and the id are never read, so no WebVTT CSS style reaches the text, and
        // c, v, lang and ruby tags add no span, unlike media3, which applies matching styles and
        // builds ruby spans.
        SpannableStringBuilder text = new SpannableStringBuilder();
        Deque<Object[]> open = new ArrayDeque<>();
        int i = 0;
        while (i < markup.length()) {
            char ch = markup.charAt(i);
            int close = ch == '<' ? markup.indexOf('>', i) : ch == '&' ? markup.indexOf(';', i) : -1;
            if (close < 0) {
                text.append(ch);
                i++;
                continue;
            }
            String inner = markup.substring(i + 1, close);
            i = close + 1;
            if (ch == '&') {
                text.append(entity(inner));
            } else if (inner.startsWith("/")) {
                String tag = tagName(inner.substring(1));
                while (!open.isEmpty()) {
                    Object[] start = open.pop();
                    applySpan(text, (String) start[0], (Integer) start[1]);
                    if (start[0].equals(tag)) {
                        break;
                    }
                }
            } else {
                open.push(new Object[] {tagName(inner), text.length()});
            }
        }
        while (!open.isEmpty()) {
            Object[] start = open.pop();
            applySpan(text, (String) start[0], (Integer) start[1]);
        }
        return text;
    }

    private static String tagName(String tag) {
        return tag.trim().split("[ .\\t]", 2)[0];
    }

    private static String entity(String name) {
        switch (name) {
            case "amp":
                return "&";
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "nbsp":
                return "\u00a0";
            default:
                // An unknown entity stays in the text as written, unlike media3, which logs it and
                // leaves it out.
                return "&" + name + ";";
        }
    }

    private static void applySpan(SpannableStringBuilder text, String tag, int start) {
        Object span = "b".equals(tag) ? new StyleSpan(Typeface.BOLD)
                : "i".equals(tag) ? new StyleSpan(Typeface.ITALIC)
                : "u".equals(tag) ? new UnderlineSpan() : null;
        if (span != null && start < text.length()) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** A WebVTT cue's text and settings, turned into a cue builder. */
    public static class WebvttCueInfoBuilder {
        public CharSequence text;
        public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        public float line = CueBuilder.UNSET_FLOAT;
        public int lineType = CueBuilder.UNSET_INT;
        public int lineAnchor = CueBuilder.UNSET_INT;
        public float position = CueBuilder.UNSET_FLOAT;
        public int positionAnchor = CueBuilder.UNSET_INT;
        public float size = 1.0f;
        public int verticalType = CueBuilder.UNSET_INT;

        /**
         * Every field is copied as it stands, unlike media3, which fills an unset position and
         * position anchor from the text alignment and caps the size to fit the position.
         */
        public CueBuilder toCueBuilder() {
            CueBuilder builder = new CueBuilder();
            builder.text = text;
            builder.textAlignment = alignment;
            builder.line = line;
            builder.lineType = lineType;
            builder.lineAnchor = lineAnchor;
            builder.position = position;
            builder.positionAnchor = positionAnchor;
            builder.size = size;
            builder.verticalType = verticalType;
            return builder;
        }
    }
}
