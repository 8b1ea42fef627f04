package scheduling;

public interface MetricsStore {
}
