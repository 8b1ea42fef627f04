/*
 * Caches one AppInstance per name in a static map, so forName("a") called twice returns the same
 * object.
 */
package firebase;

import java.util.HashMap;
import java.util.Map;

public class AppInstance {
    private static final Map<String, AppInstance> instances = new HashMap<>();
    public final String name;

    private AppInstance(String name) {
        this.name = name;
    }

    public static AppInstance forName(String name) {
        return instances.computeIfAbsent(name, AppInstance::new);
    }
}
