/*
 * Checked exception with a message and an optional cause. The no-argument form supplies a fixed
 * message, the int form leaves the message null, and the Status form joins x and y as "x: y", with
 * y empty when null.
 */
package app.misc;

import com.google.android.gms.common.api.Status;

public class WakeLockException extends Exception {
    public WakeLockException(String message) {
        super(message);
    }

    public WakeLockException(String message, Throwable cause) {
        super(message, cause);
    }

    public WakeLockException() {
        super("wakelock requires a foreground activity");
    }

    public WakeLockException(int ignored) {
    }

    public WakeLockException(Status status) {
        super(
                status.x + ": " +
                        (status.y != null ? status.y : "")
        );
    }
}
