/*
 * Maps numeric ids to objects in both directions. Each object is held strongly and weakly, so it
 * can still be found after its strong entry is dropped, as long as something else keeps it alive.
 */
package webview;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

public class InstanceRegistry {
    /**
     * Weak keys let this reverse entry vanish once the instance is collected; equal instances
     * share one key.
     */
    public final WeakHashMap<Object, Long> idsByInstance = new WeakHashMap<>();
    public final HashMap<Long, WeakReference<Object>> weakById = new HashMap<>();
    /**
     * Keeps instances alive until their entry is removed; getInstance checks this table first.
     */
    public final HashMap<Long, Object> strongById = new HashMap<>();
    public final HashMap<WeakReference<Object>, Long> weakReferences = new HashMap<>();
    /**
     * Once set, every method that calls ensureOpen throws IllegalStateException.
     */
    public boolean closed;

    public void addInstance(Long id, Object instance) {
        ensureOpen();
        WeakReference<Object> reference = new WeakReference<>(instance);
        // Adding an id again replaces its entries in the id-keyed maps.
        idsByInstance.put(instance, id);
        weakById.put(id, reference);
        weakReferences.put(reference, id);
        strongById.put(id, instance);
    }

    public Object getInstance(Long id) {
        ensureOpen();
        Object instance = strongById.get(id);
        if (instance != null) {
            return instance;
        }
        // Falls back to the weak reference, which yields null for an unknown id or a collected
        // instance.
        WeakReference<Object> reference = weakById.get(id);
        return reference == null ? null : reference.get();
    }

    public void ensureOpen() {
        if (closed) {
            throw new IllegalStateException("The instance registry has been closed");
        }
    }
}
