/*
 * Single-method callback that takes a PendingResult.
 */
package completion;

import concurrent.PendingResult;

public interface FutureListener {
    void awaitAndNotify(PendingResult pendingResult);
}
