package w3;

import java.util.function.Consumer;

/** Something a dispatcher hands to its listeners. */
public interface e {
    /** Runs this for one listener: by default the listener receives it. */
    default void a(Consumer<Object> listener) {
        listener.accept(this);
    }
}
