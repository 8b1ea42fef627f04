/*
 * Immutable record holding one backend name.
 */
package runtime;

public record TransportTarget(String backendName) {
}
