/*
 * Reads signatures through the older GET_SIGNATURES flag and returns PackageInfo.signatures
 * directly; an unknown package throws NameNotFoundException.
 */
package versioned;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import signing.SignatureReader;

public class PreApi28Impl implements SignatureReader {
    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
