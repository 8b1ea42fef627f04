/*
 * Holds a public list of WrappedRequest objects; removeRequest drops the first match, compared by
 * identity because WrappedRequest keeps Object's equals.
 */
package dispatch;

import java.util.ArrayList;
import java.util.List;
import requests.WrappedRequest;

public class LocationDispatcher {
    public final List<WrappedRequest> requests = new ArrayList<>();

    public void removeRequest(WrappedRequest request) {
        requests.remove(request);
    }
}
