// Stand-in for the Huawei location SDK's RequestLocationUpdatesResponse.
package com.huawei.hms.support.api.entity.location.updates;

public class RequestLocationUpdatesResponse {
}
