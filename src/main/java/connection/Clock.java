/*
 * Reads the boot-based clock and truncates nanoseconds, so 1,500,999 ns becomes 1500 µs.
 */
package connection;

import android.os.SystemClock;

public class Clock {
    /** Microseconds since boot, the unit of encoder timestamps. */
    public static long now() {
        return SystemClock.elapsedRealtimeNanos() / 1000;
    }
}
