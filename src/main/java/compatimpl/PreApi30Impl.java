/*
 * Declares an empty class with no fields or methods.
 */
package compatimpl;

public class PreApi30Impl {
}
