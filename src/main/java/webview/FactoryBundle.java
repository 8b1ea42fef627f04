/*
 * Mutable grouping of a channel factory, API host, handler and instance registry.
 */
package webview;

import android.os.Handler;
import webviewfactory.ChannelFactory;

public class FactoryBundle {
    public ChannelFactory factory;
    public ApiHost api;
    public Handler handler;
    public InstanceRegistry registry;
}
