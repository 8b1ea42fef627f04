/*
 * Describes a codec by MIME type and maximum width and height.
 */
package mediacodec;

import media.StreamFormat;

public class CodecInfo {
    public final String mimeType;
    public final int maxWidth, maxHeight;

    public CodecInfo(String mimeType, int maxWidth, int maxHeight) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public boolean isFormatSupported(StreamFormat format, boolean checkPerformance) {
        // Both bounds are inclusive: with a 1920x1080 limit, 1920x1080 passes and 1920x1088 fails.
        return format.width <= maxWidth && format.height <= maxHeight;
    }
}
