/*
 * Thin wrapper over Log.println with a fixed priority and tag; it joins a message and its values
 * with single spaces.
 */
package measurement;

import android.util.Log;

/** Writes messages, each followed by its arguments, to the log at one priority and tag. */
public class EventSink {
    private final int priority;
    private final String tag;

    public EventSink(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }

    public void logOne(Object value, String message) {
        // The value follows the message even though it comes first in the parameters: logOne(5,
        // "n") logs "n 5", and a null value logs as "null".
        log(message + " " + value);
    }

    public void logTwo(String message, Object a, Object b) {
        log(message + " " + a + " " + b);
    }

    public void logThree(String message, Object a, Object b, Object c) {
        log(message + " " + a + " " + b + " " + c);
    }
}
