/*
 * Points a Bundle at this code's class loader, so custom Parcelable values in it can be
 * unmarshalled.
 */
package bundles;

import android.os.Bundle;

public final class BundleHelper {
    public static void prepare(Bundle bundle) {
        bundle.setClassLoader(BundleHelper.class.getClassLoader());
    }
}
