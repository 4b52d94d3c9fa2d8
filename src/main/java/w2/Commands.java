/*
 * Empty commands type passed to onAvailableCommandsChanged.
 */
package w2;

public class Commands {
}
