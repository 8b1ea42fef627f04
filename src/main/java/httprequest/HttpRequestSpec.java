/*
 * Declares an empty class with no fields or methods.
 */
package httprequest;

public class HttpRequestSpec {
}
