package android.support.v4.media.session;

import android.content.ClipData;
import app.channel.ContentInfoWrapper;
import viewcompat.PayloadBuilder;

public class m_2 {
    public final Object b;

    public m_2(ClipData clip, int source) {
        b = new PayloadBuilder(clip, source);
    }

    public m_2(ContentInfoWrapper info) {
        b = info;
    }
}
