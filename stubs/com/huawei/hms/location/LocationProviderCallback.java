// Stand-in for the Huawei location SDK's LocationProviderCallback.
package com.huawei.hms.location;

public interface LocationProviderCallback {
    void onLocationChanged(HwLocationResult result);
}
