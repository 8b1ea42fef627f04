/*
 * Passes a finished Task on to a ResultForwarder, either as its result or as a mapped error.
 */
package firebaseauth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import errors.ErrorMapper;

public class CompletionForwarder implements OnCompleteListener<Object> {
    private final ResultForwarder forwarder;

    public CompletionForwarder(ResultForwarder forwarder, int kind) {
        this.forwarder = forwarder;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // Failure and cancellation both take the error branch; a cancelled task has no exception,
        // so ErrorMapper supplies its default message.
        if (task.isSuccessful()) forwarder.success(task.getResult());
        else forwarder.error(ErrorMapper.toError(task.getException()));
    }
}
