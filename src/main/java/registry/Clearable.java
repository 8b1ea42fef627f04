/*
 * Single-method interface for removing all entries.
 */
package registry;

public interface Clearable {
    void clearEntries();
}
