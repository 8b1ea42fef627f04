/*
 * Mutable holder of one InstanceRegistry.
 */
package webviewapi;

import webview.InstanceRegistry;

public class RegistryHolder {
    public InstanceRegistry registry;
}
