/*
 * Immutable binding of a channel name to an ApiHost and an Android Handler.
 */
package webview;

import android.os.Handler;

public class ChannelHandler {
    public final ApiHost api;
    public final String channelName;
    public final Handler handler;

    public ChannelHandler(ApiHost api, String channelName, Handler handler) {
        this.api = api;
        this.channelName = channelName;
        this.handler = handler;
    }
}
