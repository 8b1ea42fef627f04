/*
 * Reads signatures through the signing-certificates flag and returns the signers of the APK
 * contents, not the rotation history; an unknown package throws NameNotFoundException.
 */
package versioned;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import signing.SignatureReader;

public class Api28Impl implements SignatureReader {
    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo.getApkContentsSigners();
    }
}
