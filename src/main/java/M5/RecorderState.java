/*
 * Volatile int state, so a write on one thread shows on others.
 */
package M5;

/** Recorder state: 1 ready, 2 stopped or released. */
public class RecorderState {
    public volatile int state;

    public void setState(int state) {
        this.state = state;
    }
}
