/*
 * Thin wrapper over ContentInfo.Builder. Construct it with clip data and a source, optionally set
 * a link URI and extras, then call build to get the ContentInfo.
 */
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class PayloadBuilder {
    private final ContentInfo.Builder builder;

    public PayloadBuilder(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    public ContentInfo build() {
        return builder.build();
    }
}
