/*
 * Listener event of a given kind that adds nothing to ListenerEvent.
 */
package v4;

public class PluginListenerEvent extends x2.ListenerEvent {
    public PluginListenerEvent(int kind) {
        super(kind);
    }
}
