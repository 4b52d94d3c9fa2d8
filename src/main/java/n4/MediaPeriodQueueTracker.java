/*
 * Tracks the reading, current and playing periods of the queue and maps period ids to the timeline
 * each belongs to. onTimelineChanged rebuilds the whole map from the new timeline and
 * currentPlayerMediaPeriod, so that field must be set first if the current period is to be
 * recorded.
 */
package n4;

import Y2.BaseMediaPeriodId;
import Y2.MediaPeriodId;
import b4.ImmutableList;
import b4.ImmutableMap;
import w2.Player;
import w2.Timeline;

/** The periods of the queue, and the timeline recorded for each period. */
public class MediaPeriodQueueTracker {
    public Object period;
    public MediaPeriodId readingMediaPeriod, currentPlayerMediaPeriod, playingMediaPeriod;
    public ImmutableList mediaPeriodQueue;
    public ImmutableMap mediaPeriodTimelines;

    /** The player's current period: null on an empty timeline, else its window's with its ad indices. */
    public static MediaPeriodId findCurrentPlayerMediaPeriodInQueue(
            Player player, ImmutableList list, MediaPeriodId playing, w2.Period scratch) {
        return player.getCurrentTimeline().isEmpty() ? null : new MediaPeriodId(new BaseMediaPeriodId(
                player.getCurrentWindowIndex(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup()));
    }

    /**
     * Records timeline for each of its windows' periods and the current period, which also becomes
     * the reading and playing period.
     */
    public void onTimelineChanged(Timeline timeline) {
        ImmutableMap map = new ImmutableMap();
        for (int i = 0; i < timeline.getWindowCount(); i++) {
            // Ad group and ad index of -1 mark a content period, so a two-window timeline yields
            // ids for windows 0 and 1.
            map.put(new MediaPeriodId(new BaseMediaPeriodId(i, -1, -1)), timeline);
        }
        if (currentPlayerMediaPeriod != null) {
            map.put(currentPlayerMediaPeriod, timeline);
        }
        mediaPeriodTimelines = map;
        // When currentPlayerMediaPeriod is null, the reading and playing periods become null too.
        readingMediaPeriod = playingMediaPeriod = currentPlayerMediaPeriod;
    }
}
