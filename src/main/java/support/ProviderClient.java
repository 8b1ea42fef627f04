/*
 * Queries a content provider by URI and releases the client through close.
 */
package support;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderClient {
    Cursor queryProvider(Uri uri, String[] projection, String[] args);

    void close();
}
