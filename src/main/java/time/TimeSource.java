/*
 * Supplies the current time as a long, so a clock can be injected.
 */
package time;

public interface TimeSource {
    long now();
}
