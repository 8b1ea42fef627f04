// Stand-in for the Huawei location SDK's HTTP client holder (obfuscated a).
package com.huawei.location.lite.common.http;

import httpcore.HttpExecutor;
import httpcore.HttpSettings;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class a_2 implements HttpExecutor {
    public static ConnectionPool g = new ConnectionPool();

    public final List<Interceptor> a = new ArrayList<>();
    public boolean b;
    public boolean c;
    public boolean d;
    public OkHttpClient f;

    public a_2(HttpSettings settings) {
        b = settings.withInterceptors;
        c = settings.withTypeZeroInterceptor;
        d = settings.withExtraInterceptor;
    }
}
