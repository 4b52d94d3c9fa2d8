/*
 * Mutable recorder state; finalizeRecording stores the end code and clears the in-progress
 * recording in one step, leaving pendingError and audioSource untouched.
 */
package recorder;

/** The recorder's state as the encoder callbacks see it. */
public class ResultCallback {
    public int pendingError;
    public Object inProgressRecording;
    public Object audioSource;
    /** The code the last recording ended with, or -1. */
    public int finalError = -1;

    public void finalizeRecording(int error) {
        finalError = error;
        inProgressRecording = null;
    }
}
