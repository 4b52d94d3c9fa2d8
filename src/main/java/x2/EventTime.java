/*
 * Immutable snapshot that pairs where an event applies (timeline, window, period, position) with
 * where the player currently is, plus real time and buffered duration, all fixed in the
 * constructor.
 */
package x2;

import Y2.MediaPeriodId;
import w2.Timeline;

/** A snapshot: when, where the event is, where the player is (positions in ms). */
public class EventTime {
    public final long realtime, position, currentPosition, buffered;
    public final Timeline timeline, currentTimeline;
    public final int window, currentWindow;
    public final MediaPeriodId period, currentPeriod;

    /**
     * The arguments come in groups: realtime first, then the event's four values, then the
     * player's four, then buffered.
     */
    public EventTime(long realtime, Timeline timeline, int window, MediaPeriodId period, long position, Timeline currentTimeline, int currentWindow, MediaPeriodId currentPeriod, long currentPosition, long buffered) {
        this.realtime = realtime;
        this.timeline = timeline;
        this.window = window;
        this.period = period;
        this.position = position;
        this.currentTimeline = currentTimeline;
        this.currentWindow = currentWindow;
        this.currentPeriod = currentPeriod;
        this.currentPosition = currentPosition;
        this.buffered = buffered;
    }
}
