/*
 * Callback for one incoming message, answered by calling the given Reply.
 */
package binarymessenger;

import channels.Reply;

public interface MessageHandler {
    void handleCall(Object message, Reply reply);
}
