/*
 * Hands a payload to the view's receive-content pipeline and returns whatever part of it was left
 * unconsumed.
 */
package viewcompat;

import android.view.ContentInfo;
import android.view.View;

public final class ContentReceiverCompat {
    public static ContentInfo receive(View view, ContentInfo payload) {
        return view.performReceiveContent(payload);
    }
}
