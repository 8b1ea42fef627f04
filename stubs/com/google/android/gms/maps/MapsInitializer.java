// Stands in for the map SDK's com.google.android.gms.maps.MapsInitializer.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    /**
     * Echoes the requested renderer at once; the SDK reports the renderer it actually started.
     */
    public static int initialize(Context context, Renderer renderer, OnMapsSdkInitializedCallback callback) {
        callback.onMapsSdkInitialized(renderer == null ? Renderer.LATEST : renderer);
        return 0;
    }
}
