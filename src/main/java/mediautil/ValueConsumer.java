/*
 * Single-method callback that accepts one untyped value.
 */
package mediautil;

public interface ValueConsumer {
    void accept(Object value);
}
