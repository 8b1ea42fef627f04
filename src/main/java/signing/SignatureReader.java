/*
 * Declares a strategy for reading an installed package's signing certificates; an unknown package
 * name may throw NameNotFoundException.
 */
package signing;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public interface SignatureReader {
    Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException;
}
