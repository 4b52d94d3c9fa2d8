/*
 * Exception tagged with the period it came from; it carries no message and no cause.
 */
package w2;

/** A playback error; mediaPeriodId is the period it came from, or null. */
public class PlaybackException extends Exception {
    public final Y2.BaseMediaPeriodId mediaPeriodId;

    public PlaybackException(Y2.BaseMediaPeriodId E) {
        this.mediaPeriodId = E;
    }
}
