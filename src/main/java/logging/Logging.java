/*
 * Logs under tags prefixed with TRuntime., so tagFor("Uploader") gives TRuntime.Uploader.
 */
package logging;

import android.util.Log;

public class Logging {
    public static String tagFor(String name) {
        return "TRuntime." + name;
    }

    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tagFor(tag), msg, throwable);
    }

    public static void debug(String tag, String format, Object arg) {
        String fullTag = tagFor(tag);
        // The message is formatted only when debug logging is enabled for that tag.
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
