/*
 * Declares an empty class with no state or behavior.
 */
package authinternal;

public class SessionData {
}
