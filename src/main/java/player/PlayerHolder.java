/*
 * Holds one mutable PlaybackSnapshot reference.
 */
package player;

public class PlayerHolder {
    public PlaybackSnapshot sharedState;
}
