// Stand-in for the Huawei location SDK's HTTP task (obfuscated d).
package com.huawei.location.lite.common.http;

import httpcore.HttpExecutor;
import httprequest.HttpRequestSpec;

public class d_2 {
    public final HttpRequestSpec spec;
    public final HttpExecutor executor;

    public d_2(HttpRequestSpec spec, HttpExecutor executor) {
        this.spec = spec;
        this.executor = executor;
    }
}
