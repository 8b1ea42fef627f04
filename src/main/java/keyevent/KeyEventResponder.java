/*
 * Callback told whether a key event was handled.
 */
package keyevent;

public interface KeyEventResponder {
    void onKeyEventHandled(boolean handled);
}
