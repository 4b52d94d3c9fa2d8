/*
 * Mutable playback snapshot of the buffered duration, which starts at zero.
 */
package w2;

public class PlaybackInfo {
    /** Buffered duration, microseconds. */
    public long totalBufferedDurationUs;
}
