/*
 * Marker interface with no methods.
 */
package httpcore;

public interface HttpExecutor {
}
