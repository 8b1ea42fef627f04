/*
 * Holds one mutable MediaInfo reference.
 */
package player;

import media.MediaInfo;

public class PlaybackSnapshot {
    public MediaInfo mediaInfo;
}
