/*
 * Mutable holder of one InstanceRegistry.
 */
package webview;

public class RegistryOwner {
    public InstanceRegistry registry;
}
