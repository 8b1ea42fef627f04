/*
 * Interface for adding TimedCues and for querying, pruning and clearing them by time.
 */
package cues;

import collect.FrozenList;
import cue.Cue;
import subtitle.TimedCues;

public interface CueResolver {
    boolean addSortedCue(TimedCues cue, long currentPositionUs);

    FrozenList<Cue> getCuesAt(long timeUs);

    long getNextCueStartUs(long timeUs);

    long getNextCueTime(long timeUs);

    void removeCuesBefore(long timeUs);

    void clear();
}
