// Stand-in for the Huawei location SDK's download check callback (obfuscated e).
package com.huawei.location.lite.common.util.filedownload;

public interface e_2 {
    boolean i(DownLoadFileBean bean);
}
