/*
 * Argument checks that throw IllegalArgumentException when a condition is false, plus a Gson
 * factory that creates a new instance on every call.
 */
package shared;

import com.google.gson.Gson;

public final class Utils {
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkWithMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static Gson serializer() {
        return new Gson();
    }
}
