/*
 * Empty track-selection type passed to onTracksChanged.
 */
package t3;

public class TrackSelectionArray {
}
