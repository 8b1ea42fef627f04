// Stand-in for an obfuscated Huawei HMS API class that is handed an instance id.
package com.huawei.hms.support.api;

public class a_2 {
    public Long id;

    public void j(Long id) {
        this.id = id;
    }
}
