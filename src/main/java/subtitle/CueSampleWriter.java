/*
 * Collects encoded subtitle samples. writeSample only appends to output; samples and
 * outputStartTimeUs are left for callers to manage.
 */
package subtitle;

import cueencoding.CueSerializer;
import java.util.ArrayList;
import java.util.List;

public class CueSampleWriter {
    public final CueSerializer cueEncoder = new CueSerializer();
    public final List<EncodedSample> samples = new ArrayList<>();
    public final List<EncodedSample> output = new ArrayList<>();
    /**
     * Starts at the sentinel that TimedCues.getEndUs also treats as an unset time.
     */
    public long outputStartTimeUs = -9223372036854775807L;

    public void writeSample(EncodedSample sample) {
        output.add(sample);
    }
}
