/*
 * Single-method callback that computes and returns an untyped result.
 */
package synchronization;

public interface CriticalSection {
    Object compute();
}
