package scheduling;

public interface CleanupStore {
}
