/*
 * Holds counts keyed first by a string and then by an integer, as given at construction.
 */
package metrics;

import java.util.Map;

public final class MetricsSnapshot {
    public final Map<String, Map<Integer, Long>> droppedCounts;

    public MetricsSnapshot(Map<String, Map<Integer, Long>> droppedCounts) {
        this.droppedCounts = droppedCounts;
    }
}
