// Stand-in for the Huawei location SDK's LocationRequest.
package com.huawei.hms.location;

public class LocationRequest {
    public int priority;
}
