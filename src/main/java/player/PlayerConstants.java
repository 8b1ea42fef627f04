package player;

public final class PlayerConstants {
    public static final int EVENT_MASK = -1;
}
