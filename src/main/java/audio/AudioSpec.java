/*
 * Mutable audio attribute values; usage and capturePolicy start at 1, the others at 0.
 */
package audio;

public class AudioSpec {
    public int contentType, flags;
    public int usage = 1;
    public int capturePolicy = 1;
    public int spatialization;
}
