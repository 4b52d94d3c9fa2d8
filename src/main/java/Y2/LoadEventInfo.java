/*
 * Empty type handed to load-event callbacks; it carries no data itself.
 */
package Y2;

public class LoadEventInfo {
}
