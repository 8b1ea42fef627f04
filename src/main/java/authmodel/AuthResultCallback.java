/*
 * Holds one FirebaseAuth instance in a public final field.
 */
package authmodel;

import com.google.firebase.auth.FirebaseAuth;

public class AuthResultCallback {
    public final FirebaseAuth auth;

    public AuthResultCallback(FirebaseAuth auth) {
        this.auth = auth;
    }
}
