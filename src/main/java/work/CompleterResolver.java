/*
 * Runs work that reports through a Completer and returns an untyped value.
 */
package work;

public interface CompleterResolver {
    Object doWork(Completer completer);
}
