/*
 * A ResultForwarder subclass that adds no behavior of its own.
 */
package firebaseauth;

import channels.Reply;
import java.util.ArrayList;

public class ErrorForwarder extends ResultForwarder {
    public ErrorForwarder(ArrayList<Object> list, Reply reply, int kind) {
        super(list, reply, kind);
    }
}
