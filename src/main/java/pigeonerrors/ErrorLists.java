/*
 * Flattens an exception into a three-item list of code, message and details.
 */
package pigeonerrors;

import java.util.ArrayList;
import pigeon.ChannelError;

public final class ErrorLists {
    public static ArrayList<Object> wrapError(Throwable exception) {
        ArrayList<Object> list = new ArrayList<>(3);
        if (exception instanceof ChannelError) {
            ChannelError error = (ChannelError) exception;
            // A ChannelError("unknown", "x") with no details gives [unknown, x, null].
            list.add(error.code);
            list.add(error.getMessage());
            list.add(error.details);
        } else {
            // Any other exception gives its simple class name, its toString and a "Cause: " text.
            list.add(exception.getClass().getSimpleName());
            list.add(exception.toString());
            list.add("Cause: " + exception.getCause());
        }
        return list;
    }
}
