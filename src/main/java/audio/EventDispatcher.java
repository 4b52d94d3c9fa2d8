/*
 * Pairs a Handler with an exception listener, and DispatchTask delivers errors through this pair.
 */
package audio;

import android.os.Handler;

import java.util.function.Consumer;

public class EventDispatcher {
    public final Handler handler;
    public final Consumer<Exception> listener;

    public EventDispatcher(Handler handler, Consumer<Exception> listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
