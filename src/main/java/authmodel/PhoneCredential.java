/*
 * Immutable pair of a verification id and an SMS code.
 */
package authmodel;

public class PhoneCredential {
    public final String verificationId;
    public final String smsCode;

    private PhoneCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    /**
     * The constructor is private, so this is the only way to create one; neither argument is
     * checked, so nulls pass through.
     */
    public static PhoneCredential of(String verificationId, String smsCode) {
        return new PhoneCredential(verificationId, smsCode);
    }
}
