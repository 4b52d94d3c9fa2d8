/*
 * Marker interface with no methods; one Dispatcher constructor takes an instance of it.
 */
package plugin;

public interface Plugin {
}
