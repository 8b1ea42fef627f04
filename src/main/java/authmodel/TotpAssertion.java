/*
 * An MfaAssertion with no fields or behavior of its own.
 */
package authmodel;

public class TotpAssertion implements MfaAssertion {
}
