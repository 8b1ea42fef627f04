/*
 * Holds one mutable PlaybackSnapshot reference.
 */
package player;

public class StateHolder {
    public PlaybackSnapshot state;
}
