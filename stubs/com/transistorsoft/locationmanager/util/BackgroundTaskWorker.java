// Stand-in for the Transistorsoft background location SDK's BackgroundTaskWorker (a WorkManager worker).
package com.transistorsoft.locationmanager.util;

import android.app.Notification;
import work.Completer;

public class BackgroundTaskWorker {
    public Completer completer;

    public static Object a(BackgroundTaskWorker worker, Completer completer) {
        worker.completer = completer;
        return "BackgroundTaskWorker";
    }

    public static Object b(Notification notification, Completer completer) {
        completer.set(notification);
        return "BackgroundTaskWorker foreground info";
    }

    public static void c(Completer completer) {
        completer.set("success");
    }
}
