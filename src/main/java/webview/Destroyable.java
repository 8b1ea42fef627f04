/*
 * Single-method callback for releasing an object.
 */
package webview;

public interface Destroyable {
    void destroy();
}
