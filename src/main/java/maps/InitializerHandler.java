/*
 * Receives the Maps SDK initialization callback, records that it happened and answers any waiting
 * result with the renderer in use.
 */
package maps;

import android.content.Context;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import firebaseauth.ResultForwarder;

public class InitializerHandler implements InitializerApi, OnMapsSdkInitializedCallback {
    /**
     * Static, so a single pending result is shared by every handler.
     */
    public static ResultForwarder pendingResult;
    public final Context context;
    public boolean initialized;

    public InitializerHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        initialized = true;
        if (pendingResult != null) {
            // Any renderer other than LATEST is reported as LEGACY.
            pendingResult.success(renderer == MapsInitializer.Renderer.LATEST ? RendererChoice.LATEST : RendererChoice.LEGACY);
            // Cleared so the same result is answered at most once.
            pendingResult = null;
        }
    }
}
