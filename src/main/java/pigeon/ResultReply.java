/*
 * Callback that reports either plain success or a ChannelError.
 */
package pigeon;

public interface ResultReply {
    void success();

    void error(ChannelError error);
}
