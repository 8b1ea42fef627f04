/*
 * Mutable pair of a verification id and an SMS code.
 */
package firebaseauth;

public class PhoneCredentialArgs {
    public String verificationId;
    public String smsCode;
}
