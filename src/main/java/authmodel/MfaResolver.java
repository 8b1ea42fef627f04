/*
 * Marker interface with no methods; ResolverImpl implements it.
 */
package authmodel;

public interface MfaResolver {
}
