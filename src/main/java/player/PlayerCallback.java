/*
 * Single-method callback that handles one untyped result.
 */
package player;

public interface PlayerCallback {
    void handle(Object result);
}
