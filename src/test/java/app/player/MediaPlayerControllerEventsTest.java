/*
 * Robolectric tests of the controller's player-event handling. attach() registers a listener that
 * records every delivered event and binds a Player on the main looper. Tests then drive callbacks
 * and inspect either what was heard or the EventTime snapshots cached per flag in the primaryState
 * SparseArray. Delivery is posted to the player's looper, so tests idle that looper before reading
 * heard.
 */
package app.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Y2.*;
import android.os.*;
import android.util.SparseArray;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import w2.*;
import x2.EventTime;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerControllerEventsTest {
    /**
     * Values are in microseconds; the first becomes the 5000 ms position in snapshot.
     */
    Timeline timeline = new Timeline(5_000_000, 7_000_000);
    Player player = new Player(timeline, 1, 1234);
    MediaPlayerController c = new MediaPlayerController(new w3.Clock());
    List<Object> heard = new ArrayList<>();

    void attach() {
        ((Y5.ListenerSet) c.secondaryState).listeners.add(heard::add);
        c.setPlayer(player, Looper.getMainLooper());
    }

    EventTime stored(int flag) {
        return (EventTime) ((SparseArray) c.primaryState).get(flag);
    }

    /**
     * Ad group and ad index of -1 mark a period that is not an ad.
     */
    static MediaPeriodId p(int window) {
        return new MediaPeriodId(new BaseMediaPeriodId(window, -1, -1));
    }

    @Test
    public void setPlayer() {
        attach();
        var thread = new HandlerThread("player");
        thread.start();
        var looper = thread.getLooper();
        c.setPlayer(player, looper);
        ((Y5.ListenerSet) c.secondaryState).listeners.add(ev -> heard.add(Looper.myLooper()));
        c.onPlaybackStateChanged(3);
        shadowOf(looper).idle();
        // The second listener records the looper it ran on, which shows that rebinding moved
        // delivery to the thread's looper.
        assertSame(looper, heard.get(1));
        ((n4.MediaPeriodQueueTracker) c.tracker).mediaPeriodQueue = new b4.ArrayImmutableList("period");
        // Once the tracked media period queue is non-empty, rebinding a player throws.
        assertThrows(IllegalStateException.class, () -> c.setPlayer(player, looper));
        thread.quit();
    }

    @Test
    public void playerCallbacks() {
        attach();
        c.onPlaybackStateChanged(3);
        var first = stored(4);
        c.onPlaybackStateChanged(2);
        // Each state change caches a new EventTime under flag 4 instead of reusing the old one.
        assertNotSame(first, stored(4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(4, 7, player), List.of(heard.size(), ((x2.ListenerEvent) heard.get(2)).kind, ((m.IterationFinishedEvent) heard.get(3)).player));
        c.onTimelineChanged(0);
        assertEquals(List.of(p(1), p(1)), List.of(stored(0).period, stored(0).currentPeriod));
        c.onPlayerError(new w2.PlaybackException(p(0)));
        assertEquals(List.of(0, p(0)), List.of(stored(10).window, stored(10).period));
    }

    @Test
    public void loadCallbacks() {
        attach();
        c.onLoadStarted(0, null, null, null);
        c.onDownstreamFormatChanged(5, null, null);
        c.onUpstreamDiscarded(1, p(9), null);
        assertEquals(List.of(timeline, 0, Timeline.EMPTY, Timeline.EMPTY, 0L), List.of(stored(1000).timeline, stored(1000).window, stored(1004).timeline, stored(1005).timeline, stored(1005).position));
        // The discarded upstream event for window 9 gets Timeline.EMPTY, position 0 and no period.
        assertNull(stored(1005).period);
    }

    @Test
    public void snapshot() {
        attach();
        player.playbackInfo.totalBufferedDurationUs = 3_000_000;
        var e = c.createEvent(timeline, 0, null);
        assertEquals(List.of(SystemClock.elapsedRealtime(), 5000L, timeline, 1, 1234L, 3000L), List.of(e.realtime, e.position, e.currentTimeline, e.currentWindow, e.currentPosition, e.buffered));
        // For the player's current window 1, the position comes from the player (1234) rather than
        // the timeline.
        assertEquals(1234, c.createEvent(new Timeline(5_000_000, 7_000_000), 1, null).position);
        var ad = new MediaPeriodId(new BaseMediaPeriodId(1, 0, 2));
        player.adGroup = 0;
        player.adIndex = 2;
        player.position = 99;
        // An ad id matching the player's ad group 0 and index 2 takes player.position. After the
        // index changes to 1 it no longer matches, and the position is 0.
        assertEquals(99, c.createEvent(timeline, 1, ad).position);
        player.adIndex = 1;
        assertEquals(0, c.createEvent(timeline, 1, ad).position);
    }
}
