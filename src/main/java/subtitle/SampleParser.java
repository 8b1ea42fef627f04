/*
 * Decodes subtitle samples from a byte range, either returning cues or pushing them into a
 * consumer; the two methods order their arguments differently.
 */
package subtitle;

import mediautil.ValueConsumer;

public interface SampleParser {
    SubtitleResult decodeSample(int offset, int length, byte[] data);

    void decodeWebvttSample(byte[] data, int offset, int length, ParseOptions options, ValueConsumer sink);
}
