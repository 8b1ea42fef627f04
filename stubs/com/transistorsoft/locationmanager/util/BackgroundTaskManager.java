// Stand-in for the Transistorsoft background location SDK's BackgroundTaskManager.
package com.transistorsoft.locationmanager.util;

public class BackgroundTaskManager {
    public interface Callback {
        void onFinish();
    }
}
