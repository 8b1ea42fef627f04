/*
 * Parses WebVTT cue setting tokens into a builder and strips markup from cue text.
 */
package webvtt;

import java.util.List;

public final class CueParser {
    public static void parseSettings(String settings, CueInfoBuilder b) {
        // Tokens are whitespace-separated name:value pairs; "line:0 align:start" sets line to "0"
        // and align to "start".
        for (String s : settings.trim().split("\\s+")) {
            int c = s.indexOf(':');
            // Skips a token with no colon, an empty name, or an empty value; unknown names fall
            // through to default.
            if (c <= 0 || c == s.length() - 1) {
                continue;
            }
            // Splits at the first colon, so "a:b:c" yields the value "b:c".
            String v = s.substring(c + 1);
            switch (s.substring(0, c)) {
                case "vertical": b.vertical = v; break;
                case "line": b.line = v; break;
                case "position": b.position = v; break;
                case "size": b.size = v; break;
                case "align": b.align = v; break;
                default: break;
            }
        }
    }

    public static CharSequence parseText(String id, String text, List<Object> styles) {
        // Tags are removed before entities are decoded, so "&lt;b&gt;" survives as the text "<b>",
        // and &amp; goes last so "&amp;lt;" becomes "&lt;" rather than "<".
        return text.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&nbsp;", "\u00A0").replace("&amp;", "&");
    }
}
