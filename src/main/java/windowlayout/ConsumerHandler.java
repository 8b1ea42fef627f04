/*
 * Backs a dynamic proxy for a consumer interface. Calls to accept are cast to the Java class of
 * the Kotlin type and forwarded to the callback, while the Object methods rely on the proxy's
 * identity.
 */
package windowlayout;

import callbacks.LayoutCallback;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ConsumerHandler implements InvocationHandler {
    private final KClass<?> clazz;
    private final LayoutCallback callback;

    public ConsumerHandler(KClass<?> clazz, LayoutCallback callback) {
        this.clazz = clazz;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                // An argument of the wrong type throws ClassCastException here and never reaches
                // the callback.
                callback.accept(JvmClassMappingKt.getJavaClass(clazz).cast(args[0]));
                return null;
            case "equals":
                // Identity-based equals and hashCode let the same proxy be matched when it is
                // later passed to the remover.
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "ConsumerProxy@" + Integer.toHexString(System.identityHashCode(proxy));
            default:
                // Any other interface method is rejected, so the proxied interface must declare
                // only accept.
                throw new UnsupportedOperationException("Unexpected method call " + method);
        }
    }
}
