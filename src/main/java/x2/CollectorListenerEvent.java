/*
 * Collector-side listener event of a given kind that adds nothing to ListenerEvent.
 */
package x2;

public class CollectorListenerEvent extends ListenerEvent {
    public CollectorListenerEvent(int kind) {
        super(kind);
    }
}
