// Stand-in for the web view provider's (Chromium's) androidx.webkit boundary interface of its factory.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/**
 * Declares only three getters; the real interface also has createWebView and controller getters.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler getStatics();

    InvocationHandler getWebkitToCompatConverter();
}
