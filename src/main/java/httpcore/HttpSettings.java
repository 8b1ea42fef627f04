/*
 * Interceptor flags; only withInterceptors starts true.
 */
package httpcore;

public class HttpSettings {
    public boolean withInterceptors = true;
    public boolean withTypeZeroInterceptor;
    public boolean withExtraInterceptor;
}
