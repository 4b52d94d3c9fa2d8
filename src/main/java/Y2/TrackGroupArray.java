/*
 * Empty class; it declares no track groups or other members.
 */
package Y2;

public class TrackGroupArray {
}
