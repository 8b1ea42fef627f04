/*
 * Listener with one callback per kind of player change, from video size and audio settings to
 * cues, metadata, devices and tracks.
 */
package media;

import java.util.List;
import text.CueGroupInfo;

public interface PlayerListener {
    void onVideoDimensionsChanged(VideoDimensions dimensions);

    void onAudioSettingsChanged(AudioSettings settings);

    void onMediaInfoChanged(MediaInfo info);

    void onCuesChanged(List<?> cues);

    void onMetadata(TimedMetadata metadata);

    void onCueListChanged(CueGroupInfo cues);

    void onDeviceDetailsChanged(DeviceDetails details);

    void onTracksChanged(TrackSummary tracks);
}
