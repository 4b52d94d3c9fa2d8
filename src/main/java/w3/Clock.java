/*
 * Makes handlers whose callback handles messages on the thread of the given looper.
 */
package w3;

import android.os.Handler;
import android.os.Looper;

/** The clock: makes the handlers events are dispatched on. */
public class Clock {
    public Handler createHandler(Looper looper, Handler.Callback callback) {
        return new Handler(looper, callback);
    }
}
