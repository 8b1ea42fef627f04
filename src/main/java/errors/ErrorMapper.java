/*
 * Turns any exception into a ChannelError coded unknown, with a fixed message when no exception is
 * given.
 */
package errors;

import pigeon.ChannelError;

public final class ErrorMapper {
    public static Throwable toError(Exception e) {
        return new ChannelError("unknown", e == null ? "An unknown error occurred" : e.getMessage());
    }
}
