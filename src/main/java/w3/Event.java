/*
 * Event whose default invoke passes the event itself to one listener.
 */
package w3;

import java.util.function.Consumer;

/** Something a dispatcher hands to its listeners. */
public interface Event {
    /** Runs this for one listener: by default the listener receives it. */
    default void invoke(Consumer<Object> listener) {
        listener.accept(this);
    }
}
