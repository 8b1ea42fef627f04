/*
 * Action that is run against one listener object.
 */
package mediautil;

public interface ListenerEvent {
    void invoke(Object listener);
}
