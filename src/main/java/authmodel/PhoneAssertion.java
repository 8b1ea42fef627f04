/*
 * An MfaAssertion that carries one PhoneCredential, fixed at construction.
 */
package authmodel;

public class PhoneAssertion implements MfaAssertion {
    public final PhoneCredential credential;

    public PhoneAssertion(PhoneCredential credential) {
        this.credential = credential;
    }
}
