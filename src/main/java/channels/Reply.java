/*
 * Callback that sends one reply object back to its caller.
 */
package channels;

public interface Reply {
    void reply(Object reply);
}
