/*
 * Carries the InstanceRegistry that channel calls look objects up in.
 */
package webview;

public class ApiHost {
    public InstanceRegistry registry;
}
