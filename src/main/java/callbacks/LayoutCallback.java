/*
 * Single-method callback that receives one untyped value.
 */
package callbacks;

public interface LayoutCallback {
    void accept(Object value);
}
