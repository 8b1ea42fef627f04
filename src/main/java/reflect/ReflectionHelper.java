/*
 * Describes a constructor as its class name plus simple parameter type names, such as
 * a.b.Point(int, int), or a.b.Point() when there are no parameters.
 */
package reflect;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.stream.Collectors;

public final class ReflectionHelper {
    public static String describeConstructor(Constructor<?> constructor) {
        return Arrays.stream(constructor.getParameterTypes()).map(Class::getSimpleName)
                .collect(Collectors.joining(", ", constructor.getDeclaringClass().getName() + "(", ")"));
    }
}
