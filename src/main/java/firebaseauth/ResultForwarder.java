/*
 * Answers a Reply with either the value list or a three-item error list.
 */
package firebaseauth;

import channels.Reply;
import java.util.ArrayList;
import pigeonerrors.ErrorLists;

public class ResultForwarder {
    private final ArrayList<Object> list;
    private final Reply reply;

    public ResultForwarder(ArrayList<Object> list, Reply reply, int kind) {
        this.list = list;
        this.reply = reply;
    }

    public void success(Object value) {
        // Inserts at the front of the caller's own list, so [a] becomes [value, a] before it is
        // sent.
        list.add(0, value);
        reply.reply(list);
    }

    public void error(Throwable t) {
        reply.reply(ErrorLists.wrapError(t));
    }
}
