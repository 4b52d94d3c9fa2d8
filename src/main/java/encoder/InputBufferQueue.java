/*
 * Gives buffer producers a clock, an executor and one error path; reportError passes code, message
 * and cause to the listener unchanged, on the caller's thread.
 */
package encoder;

import connection.Clock;

import java.util.concurrent.Executor;

public class InputBufferQueue {
    public interface ErrorListener {
        void onError(int code, String message, Throwable cause);
    }

    public final Clock timeSource;
    public final Executor executor;
    private final ErrorListener errorListener;

    public InputBufferQueue(Clock timeSource, Executor executor, ErrorListener errorListener) {
        this.timeSource = timeSource;
        this.executor = executor;
        this.errorListener = errorListener;
    }

    public void reportError(int code, String message, Throwable cause) {
        errorListener.onError(code, message, cause);
    }
}
