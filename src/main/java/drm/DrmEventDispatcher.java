/*
 * Callback that receives one exception through onError.
 */
package drm;

public interface DrmEventDispatcher {
    void onError(Exception error);
}
