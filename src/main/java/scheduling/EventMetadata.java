/*
 * Immutable record of one name and value pair.
 */
package scheduling;

public record EventMetadata(String name, String value) {
}
