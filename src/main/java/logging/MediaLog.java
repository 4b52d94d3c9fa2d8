/*
 * Global logging switch with its lock, plus an error helper that writes to Android's error log.
 */
package logging;

import android.util.Log;

public class MediaLog {
    public static final Object lock = new Object();
    public static boolean enabled;

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
