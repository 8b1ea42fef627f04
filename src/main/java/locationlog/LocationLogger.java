/*
 * Writes an info-level message to the Android log under the given tag.
 */
package locationlog;

import android.util.Log;

public final class LocationLogger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
