/*
 * Holds one reporter object, fixed at construction.
 */
package plugins;

public class Plugin {
    public final Object reporter;

    public Plugin(Object reporter) {
        this.reporter = reporter;
    }
}
