/*
 * A runtime error with a fixed code and a details field that may be set after construction.
 */
package pigeon;

public class ChannelError extends RuntimeException {
    public final String code;
    public Object details;

    public ChannelError(String code, String message) {
        super(message);
        this.code = code;
    }
}
