/*
 * Records requested uploads in memory, keeping one pending attempt number per transport target.
 */
package uploader;

import java.util.HashMap;
import java.util.Map;
import runtime.TransportTarget;
import scheduling.EventStore;

public final class WorkScheduler implements UploadScheduler {
    public final EventStore store;
    public final Map<TransportTarget, Integer> pending = new HashMap<>();

    public WorkScheduler(EventStore store) {
        this.store = store;
    }

    @Override
    public void schedule(TransportTarget target, int attempt, boolean force) {
        // A forced request overwrites any recorded attempt; otherwise the first request wins, so
        // schedule(t,1,false) followed by schedule(t,2,false) keeps 1.
        if (force) {
            pending.put(target, attempt);
        } else {
            pending.putIfAbsent(target, attempt);
        }
    }
}
