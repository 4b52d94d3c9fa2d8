package Y5;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;
import w3.n_2;

/** Hands events to its listeners on one looper. */
public class d_2 {
    public final CopyOnWriteArraySet<Consumer<Object>> e;
    public final n_2 b;
    final Handler handler;
    final w3.e roundEnd;

    public d_2(Looper looper, n_2 clock, w3.e roundEnd) {
        this(new CopyOnWriteArraySet<>(), looper, clock, roundEnd);
    }

    public d_2(CopyOnWriteArraySet<Consumer<Object>> listeners, Looper looper, n_2 clock, w3.e roundEnd) {
        e = listeners;
        b = clock;
        this.roundEnd = roundEnd;
        handler = clock.a(looper, null);
    }

    /** Posts a round: ev to every listener, then the end-of-round callback. */
    public void i(int flag, w3.e ev) {
        handler.post(() -> {
            e.forEach(ev::a);
            e.forEach(roundEnd::a);
        });
    }
}
