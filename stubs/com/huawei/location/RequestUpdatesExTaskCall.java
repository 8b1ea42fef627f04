// Stand-in for the Huawei location SDK's RequestUpdatesExTaskCall.
package com.huawei.location;

import com.huawei.location.router.RouterResponse;

public class RequestUpdatesExTaskCall {
    public RouterResponse executed;
    public RouterResponse completed;

    public void doExecute(RouterResponse response) {
        executed = response;
    }

    public void onComplete(RouterResponse response) {
        completed = response;
    }
}
