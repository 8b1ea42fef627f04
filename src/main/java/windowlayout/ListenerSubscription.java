/*
 * Undoes a reflective listener registration by invoking the stored remover method on its target,
 * passing the same proxy object that was added.
 */
package windowlayout;

import java.lang.reflect.Method;

public class ListenerSubscription {
    private final Method remover;
    private final Object obj;
    private final Object proxy;

    public ListenerSubscription(Method remover, Object obj, Object proxy) {
        this.remover = remover;
        this.obj = obj;
        this.proxy = proxy;
    }

    public void remove() throws ReflectiveOperationException {
        // Access failures and exceptions thrown by the remover surface as
        // ReflectiveOperationException.
        remover.invoke(obj, proxy);
    }
}
