// Stand-in for the Huawei location SDK's HwLocationResult.
package com.huawei.hms.location;

public class HwLocationResult {
}
