/*
 * Callback that receives one reply object.
 */
package binarymessenger;

public interface ReplyHandler {
    void onResult(Object reply);
}
