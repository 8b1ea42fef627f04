// Stand-in for the Huawei location SDK's DownLoadFileBean.
package com.huawei.location.lite.common.util.filedownload;

public class DownLoadFileBean {
    public static class FileAccessInfo {
        public String version;

        public String getVersion() {
            return version;
        }
    }

    public FileAccessInfo fileAccessInfo = new FileAccessInfo();

    public FileAccessInfo getFileAccessInfo() {
        return fileAccessInfo;
    }
}
