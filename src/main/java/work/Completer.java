/*
 * Stores whatever value was last passed to set, replacing any earlier value.
 */
package work;

public class Completer {
    public Object value;

    public void set(Object value) {
        this.value = value;
    }
}
