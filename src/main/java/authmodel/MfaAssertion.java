/*
 * Marker interface with no methods, implemented by the phone and TOTP assertion types.
 */
package authmodel;

public interface MfaAssertion {
}
