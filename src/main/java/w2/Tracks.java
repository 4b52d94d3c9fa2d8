/*
 * Empty tracks type passed to onTracksChanged.
 */
package w2;

public class Tracks {
}
