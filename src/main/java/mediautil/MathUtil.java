/*
 * Clamps a value into [min, max], so (15, 0, 10) gives 10.
 */
package mediautil;

public final class MathUtil {
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
