/*
 * Groups cues that share one start time and one duration, both in microseconds, and derives the
 * end time from them.
 */
package subtitle;

import collect.FrozenList;
import cue.Cue;
import java.util.List;

public final class TimedCues {
    public final FrozenList<Cue> cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(List<Cue> cues, long startTimeUs, long durationUs) {
        this.cues = FrozenList.copyOf(cues);
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }

    public long getStartUs() {
        return startTimeUs;
    }

    public long getEndUs() {
        // If either value is the unset sentinel, the end is that sentinel too; otherwise start
        // 1000 with duration 500 gives 1500.
        return startTimeUs == -9223372036854775807L || durationUs == -9223372036854775807L
                ? -9223372036854775807L : startTimeUs + durationUs;
    }
}
