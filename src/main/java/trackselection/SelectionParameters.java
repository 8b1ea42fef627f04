/*
 * Empty parameters type carried by each TrackInfo.
 */
package trackselection;

public class SelectionParameters {
}
