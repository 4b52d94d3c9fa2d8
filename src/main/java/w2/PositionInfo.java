/*
 * Empty position type passed in pairs to onPositionDiscontinuity.
 */
package w2;

public class PositionInfo {
}
