/*
 * Empty factory type with no fields or methods.
 */
package webviewfactory;

public class ChannelFactory {
}
