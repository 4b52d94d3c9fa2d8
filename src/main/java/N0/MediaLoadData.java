/*
 * Empty type passed with media load events; it declares no members.
 */
package N0;

public class MediaLoadData {
}
