/*
 * Keeps one process-wide Context in a static field; getContext returns null until setContext has
 * been called.
 */
package appcontext;

import android.content.Context;

public final class ContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context c) {
        context = c;
    }
}
