/*
 * A value fetched by get, which may throw ExecutionException or InterruptedException.
 */
package concurrent;

import java.util.concurrent.ExecutionException;

public interface PendingResult {
    Object get() throws ExecutionException, InterruptedException;
}
