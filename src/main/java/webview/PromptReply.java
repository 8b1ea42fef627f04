/*
 * Callback receiving a prompt's result as an untyped value.
 */
package webview;

public interface PromptReply {
    void onResult(Object text);
}
