/*
 * Marker interface with no methods, implemented by InitializerHandler.
 */
package maps;

public interface InitializerApi {
}
