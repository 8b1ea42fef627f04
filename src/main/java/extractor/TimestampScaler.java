/*
 * Maps one long timestamp to another.
 */
package extractor;

public interface TimestampScaler {
    long scaleTimestamp(long timeUs);
}
