/*
 * Event carrying an int kind and dispatched through Event's default invoke.
 */
package x2;

/** A listener event of a kind. */
public class ListenerEvent implements w3.Event {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
