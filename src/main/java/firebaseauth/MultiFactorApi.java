/*
 * Marker interface with no methods, implemented by MultiFactorHandler.
 */
package firebaseauth;

public interface MultiFactorApi {
}
