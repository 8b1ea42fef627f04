/*
 * Returns an int score for an untyped codec info value.
 */
package mediacodec;

public interface CodecScorer {
    int matches(Object codecInfo);
}
