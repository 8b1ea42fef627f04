/*
 * A ChannelError that also sets the details object at construction.
 */
package maps;

import pigeon.ChannelError;

public class ChannelException extends ChannelError {
    public ChannelException(String code, String message, Object details) {
        super(code, message);
        this.details = details;
    }
}
