/*
 * Treats any non-null location request as valid without inspecting its fields.
 */
package validation;

import com.huawei.hms.location.LocationRequest;

public final class RequestValidator {
    public static boolean isValid(LocationRequest request) {
        return request != null;
    }
}
