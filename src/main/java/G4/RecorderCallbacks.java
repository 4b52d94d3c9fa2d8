/*
 * Mutable record that recorder code shares: state is fixed, while config, the callback, on and
 * error can be replaced at any time, and none of them is synchronized.
 */
package G4;

/** Recorder callbacks: the state, the current config, the result callback (runs once), on, error. */
public class RecorderCallbacks {
    public final M5.RecorderState state;
    public F5.RecordConfig config;
    public K6.PathCallback resultCallback;
    public boolean on = true;
    public Exception error;

    public RecorderCallbacks(M5.RecorderState state, F5.RecordConfig config, K6.PathCallback resultCallback) {
        this.state = state;
        this.config = config;
        this.resultCallback = resultCallback;
    }

    /**
     * Only overwrites on; nothing else changes.
     */
    public void a(boolean on) {
        this.on = on;
    }

    /** Reports a failure: the caller reads it from error. */
    public void onError(Exception error) {
        // A later call overwrites an earlier error, and passing null clears it.
        this.error = error;
    }
}
