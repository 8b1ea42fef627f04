/*
 * A ResultReply with nothing added.
 */
package pigeon;

public interface VoidResult extends ResultReply {
}
