// Stands in for the map SDK's com.google.android.gms.maps.GoogleMap.
package com.google.android.gms.maps;

import android.graphics.Bitmap;

/**
 * Only the callback type exists here; the SDK's GoogleMap also has the map methods.
 */
public final class GoogleMap {
    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
