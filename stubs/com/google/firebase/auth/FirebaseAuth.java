// Stands in for Firebase Auth's com.google.firebase.auth.FirebaseAuth.
package com.google.firebase.auth;

import authinternal.SessionData;
import authmodel.AuthResultCallback;
import authmodel.PhoneAssertion;
import authmodel.TotpAssertion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import firebase.AppInstance;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<AppInstance, FirebaseAuth> instances = new HashMap<>();
    public final AppInstance a;
    public String k;
    public final Service e = new Service();

    private FirebaseAuth(AppInstance app) {
        a = app;
    }

    public static FirebaseAuth getInstance(AppInstance app) {
        return instances.computeIfAbsent(app, FirebaseAuth::new);
    }

    public static class Service {
        public Task<String> zza(AppInstance app, SessionData session, PhoneAssertion assertion, String uid, AuthResultCallback callback) {
            String code = assertion.credential.smsCode;
            return signIn(app, uid, code == null || code.isEmpty() ? "Invalid verification code" : null);
        }

        public Task<String> zza(AppInstance app, SessionData session, TotpAssertion assertion, String uid, String tenantId, AuthResultCallback callback) {
            return signIn(app, uid, null);
        }

        /**
         * Decides locally and ignores the session and callback: an empty SMS code fails, and
         * anything else yields "name:uid", whereas Firebase Auth checks with its backend.
         */
        private Task<String> signIn(AppInstance app, String uid, String failure) {
            TaskCompletionSource<String> source = new TaskCompletionSource<>();
            if (failure != null) source.setException(new Exception(failure));
            else source.setResult(app.name + ":" + uid);
            return source.getTask();
        }
    }
}
