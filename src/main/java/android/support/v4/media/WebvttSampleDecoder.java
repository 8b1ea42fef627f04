/*
 * Parses one WebVTT sample from data[offset, offset + length) with default ParseOptions and wraps
 * whatever was added to the builder during that call in a SubtitleResult.
 */
package android.support.v4.media;

import app.channel.TaskDispatcher;
import collect.FrozenListBuilder;
import subtitle.ParseOptions;
import subtitle.SubtitleResult;

public class WebvttSampleDecoder {
    public static SubtitleResult decode(MultiPurposeHolder parser, byte[] data, int offset, int length) {
        FrozenListBuilder builder = new FrozenListBuilder();
        parser.decodeWebvttSample(data, offset, length, new ParseOptions(), new TaskDispatcher(builder, 0));
        return new SubtitleResult(builder.build());
    }
}
