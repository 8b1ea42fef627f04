/*
 * Immutable record of one track within a renderer's track group, with its support value and
 * attached selection parameters.
 */
package trackselection;

import media.TrackGroupInfo;

public final class TrackInfo {
    public final int rendererIndex, trackIndex, support;
    public final TrackGroupInfo group;
    public final SelectionParameters parameters;

    /**
     * The argument order differs from the field order: group comes second and support comes last.
     */
    public TrackInfo(int rendererIndex, TrackGroupInfo group, int trackIndex, SelectionParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
