/*
 * Runs events on one looper: sendEvent posts a round to a handler that the clock creates, and the
 * round calls ev.invoke with each listener, then calls roundEnd.invoke with each listener.
 */
package Y5;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;
import w3.Clock;

/** Hands events to its listeners on one looper. */
public class ListenerSet {
    /**
     * Copy-on-write, so a listener added or removed during a round leaves that round's iteration
     * unchanged.
     */
    public final CopyOnWriteArraySet<Consumer<Object>> listeners;
    public final Clock clock;
    final Handler handler;
    final w3.Event roundEnd;

    public ListenerSet(Looper looper, Clock clock, w3.Event roundEnd) {
        this(new CopyOnWriteArraySet<>(), looper, clock, roundEnd);
    }

    public ListenerSet(CopyOnWriteArraySet<Consumer<Object>> listeners, Looper looper, Clock clock, w3.Event roundEnd) {
        this.listeners = listeners;
        this.clock = clock;
        this.roundEnd = roundEnd;
        handler = clock.createHandler(looper, null);
    }

    /** Posts a round: ev to every listener, then the end-of-round callback. */
    public void sendEvent(int flag, w3.Event ev) {
        // Returns at once; the round runs later on the looper's thread.
        handler.post(() -> {
            listeners.forEach(ev::invoke);
            listeners.forEach(roundEnd::invoke);
        });
    }
}
