/*
 * Logs errors and keeps a volatile flag, so a set made on one thread is seen by the others.
 */
package logging;

import android.util.Log;

public final class Logger {
    public static volatile boolean initialized;

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void ensureInit() {
        initialized = true;
    }
}
