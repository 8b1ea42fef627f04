/*
 * An OkHttp interceptor that forwards the request unchanged and returns the response as received;
 * type defaults to 1.
 */
package interceptor;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class CommonInterceptor implements Interceptor {
    public int type = 1;

    public CommonInterceptor() {
    }

    public CommonInterceptor(int type) {
        this.type = type;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
