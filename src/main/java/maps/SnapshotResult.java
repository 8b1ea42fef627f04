/*
 * Callback that receives either snapshot bytes or an error.
 */
package maps;

public interface SnapshotResult {
    void success(byte[] bytes);

    void error(Throwable error);
}
