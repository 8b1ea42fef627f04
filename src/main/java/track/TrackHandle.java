/*
 * Empty type with no state or behavior.
 */
package track;

public class TrackHandle {
}
