/*
 * Wraps the list of timed cue groups that decodeSample returns.
 */
package subtitle;

import java.util.List;

public final class SubtitleResult {
    public final List<TimedCues> cues;

    public SubtitleResult(List<TimedCues> cues) {
        this.cues = cues;
    }
}
