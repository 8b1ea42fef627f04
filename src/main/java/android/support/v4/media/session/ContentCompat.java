/*
 * Holds one content payload in impl: either a PayloadBuilder made from a ClipData and source, or a
 * given ContentInfoWrapper.
 */
package android.support.v4.media.session;

import android.content.ClipData;
import app.channel.ContentInfoWrapper;
import viewcompat.PayloadBuilder;

public class ContentCompat {
    public final Object impl;

    public ContentCompat(ClipData clip, int source) {
        impl = new PayloadBuilder(clip, source);
    }

    public ContentCompat(ContentInfoWrapper info) {
        impl = info;
    }
}
