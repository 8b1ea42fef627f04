/*
 * Builds a dynamic proxy for the interface clazz that sends every method call to handler; clazz
 * must be an interface, or Proxy throws.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ReflectionUtil {
    public static <T> T castTo(Class<T> clazz, InvocationHandler handler) {
        return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] {clazz}, handler));
    }
}
