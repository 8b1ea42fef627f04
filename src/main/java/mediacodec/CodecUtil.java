/*
 * Picks a fallback MIME type for a format, or returns null when none applies, including Dolby
 * Vision with no codecs string.
 */
package mediacodec;

import media.StreamFormat;

public final class CodecUtil {
    public static String alternativeMimeType(StreamFormat format) {
        if ("audio/eac3-joc".equals(format.sampleMimeType)) {
            return "audio/eac3";
        }
        if ("video/dolby-vision".equals(format.sampleMimeType) && format.codecs != null) {
            // Codecs "dvav.05" give video/avc, while "dvhe.05" or any other prefix gives
            // video/hevc.
            return format.codecs.startsWith("dva") ? "video/avc" : "video/hevc";
        }
        return null;
    }
}
