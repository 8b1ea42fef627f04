/*
 * Receives router responses and a completion signal.
 */
package router;

import com.huawei.location.router.RouterResponse;

public interface RouterCallback {
    void dispatchResponse(RouterResponse response);

    void completeRequest();
}
