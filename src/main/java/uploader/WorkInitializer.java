/*
 * Holds an event store together with the UploadScheduler that receives upload requests for that
 * store's transport contexts.
 */
package uploader;

import scheduling.EventStore;

public final class WorkInitializer {
    public final EventStore store;
    public final UploadScheduler scheduler;

    public WorkInitializer(EventStore store, UploadScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
