package x2;

import Y2.z_2;
import w2.n0_2;

/** A snapshot: when, where the event is, where the player is (positions in ms). */
public class a_2 {
    public final long realtime, position, currentPosition, buffered;
    public final n0_2 timeline, currentTimeline;
    public final int window, currentWindow;
    public final z_2 period, currentPeriod;

    public a_2(long realtime, n0_2 timeline, int window, z_2 period, long position, n0_2 currentTimeline, int currentWindow, z_2 currentPeriod, long currentPosition, long buffered) {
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
