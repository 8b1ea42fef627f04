/*
 * Builds a frozen list of TrackInfo for a renderer's track group from an array of support values.
 */
package trackselection;

import collect.FrozenList;
import media.TrackGroupInfo;

public interface TrackInfoFactory {
    FrozenList<TrackInfo> createTrackSamples(int rendererIndex, TrackGroupInfo group, int[] support);
}
