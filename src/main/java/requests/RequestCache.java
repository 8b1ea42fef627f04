/*
 * A process-wide singleton that holds requests by string key in insertion order.
 */
package requests;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestCache {
    /**
     * Created eagerly when the class loads.
     */
    private static final RequestCache INSTANCE = new RequestCache();

    public final Map<String, WrappedRequest> requestMap = new LinkedHashMap<>();

    public static RequestCache getInstance() {
        return INSTANCE;
    }
}
