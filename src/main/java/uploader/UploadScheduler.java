/*
 * Requests an upload for a transport target at a given attempt number, optionally forcing it.
 */
package uploader;

import runtime.TransportTarget;

public interface UploadScheduler {
    void schedule(TransportTarget target, int attempt, boolean force);
}
