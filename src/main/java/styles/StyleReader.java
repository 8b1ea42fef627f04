/*
 * Reads a count and an enabled flag from an untyped item.
 */
package styles;

public interface StyleReader {
    int getCount(Object item);

    boolean isEnabled(Object item);
}
