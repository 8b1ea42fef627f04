/*
 * Supplies one untyped value on each get call.
 */
package pigeon;

public interface ResultSource {
    Object get();
}
