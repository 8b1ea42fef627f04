/*
 * A task continuation whose then returns the incoming task itself, so the chained task completes
 * with the same result or failure.
 */
package authinternal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ResultContinuation implements Continuation<Object, Task<Object>> {
    public ResultContinuation(ResolverImpl resolver, int kind) {
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task;
    }
}
