/*
 * ResultSink is another name for ValueConsumer, not a separate type.
 */
package mediautil

typealias ResultSink = ValueConsumer
