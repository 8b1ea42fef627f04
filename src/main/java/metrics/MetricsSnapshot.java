package metrics;

import java.util.Map;

public final class MetricsSnapshot {
    public static final int FLAGS = 0;
    public final Map<String, Map<Integer, Long>> droppedCounts;

    public MetricsSnapshot(Map<String, Map<Integer, Long>> droppedCounts) {
        this.droppedCounts = droppedCounts;
    }
}
