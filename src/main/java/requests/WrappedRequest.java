/*
 * Bundles a location callback, a tag and an HMS LocationRequest; the priority is read from the
 * request.
 */
package requests;

import com.huawei.hms.location.HwLocationResult;
import com.huawei.hms.location.LocationRequest;

public class WrappedRequest {
    /**
     * Callback that receives one HwLocationResult.
     */
    public interface Callback {
        void onLocationResult(HwLocationResult result);
    }

    public final Callback callback;
    public final LocationRequest request;
    private final String tag;

    /**
     * The arguments come in a different order from the fields: callback, tag, then request.
     */
    public WrappedRequest(Callback callback, String tag, LocationRequest request) {
        this.callback = callback;
        this.tag = tag;
        this.request = request;
    }

    public String getTag() {
        return tag;
    }

    public int getPriority() {
        return request.priority;
    }
}
