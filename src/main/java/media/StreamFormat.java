/*
 * Immutable format description: a sample MIME type, a codecs string, and a width and height.
 */
package media;

public class StreamFormat {
    public final String sampleMimeType, codecs;
    public final int width, height;

    public StreamFormat(String sampleMimeType, String codecs, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.width = width;
        this.height = height;
    }
}
