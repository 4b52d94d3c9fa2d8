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
import x2.a_2;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerControllerEventsTest {
    n0_2 timeline = new n0_2(5_000_000, 7_000_000);
    s_2 player = new s_2(timeline, 1, 1234);
    MediaPlayerController c = new MediaPlayerController(new w3.n_2());
    List<Object> heard = new ArrayList<>();

    void attach() {
        ((Y5.d_2) c.secondaryState).e.add(heard::add);
        c.setPlayer(player, Looper.getMainLooper());
    }

    a_2 stored(int flag) {
        return (a_2) ((SparseArray) c.primaryState).get(flag);
    }

    static z_2 p(int window) {
        return new z_2(new x_2(window, -1, -1));
    }

    @Test
    public void setPlayer() {
        attach();
        var thread = new HandlerThread("player");
        thread.start();
        var looper = thread.getLooper();
        c.setPlayer(player, looper);
        ((Y5.d_2) c.secondaryState).e.add(ev -> heard.add(Looper.myLooper()));
        c.k(3);
        shadowOf(looper).idle();
        assertSame(looper, heard.get(1));
        ((n4.o_2) c.tracker).c = new b4.Z_2("period");
        assertThrows(IllegalStateException.class, () -> c.setPlayer(player, looper));
        thread.quit();
    }

    @Test
    public void playerCallbacks() {
        attach();
        c.k(3);
        var first = stored(4);
        c.k(2);
        assertNotSame(first, stored(4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(4, 7, player), List.of(heard.size(), ((x2.b_2) heard.get(2)).kind, ((m.G_2) heard.get(3)).player));
        c.b(0);
        assertEquals(List.of(p(1), p(1)), List.of(stored(0).period, stored(0).currentPeriod));
        c.B(new w2.i_2(p(0)));
        assertEquals(List.of(0, p(0)), List.of(stored(10).window, stored(10).period));
    }

    @Test
    public void loadCallbacks() {
        attach();
        c.D(0, null, null, null);
        c.r(5, null, null);
        c.n(1, p(9), null);
        assertEquals(List.of(timeline, 0, n0_2.x, n0_2.x, 0L), List.of(stored(1000).timeline, stored(1000).window, stored(1004).timeline, stored(1005).timeline, stored(1005).position));
        assertNull(stored(1005).period);
    }

    @Test
    public void snapshot() {
        attach();
        player.w0.r = 3_000_000;
        var e = c.createEvent(timeline, 0, null);
        assertEquals(List.of(SystemClock.elapsedRealtime(), 5000L, timeline, 1, 1234L, 3000L), List.of(e.realtime, e.position, e.currentTimeline, e.currentWindow, e.currentPosition, e.buffered));
        assertEquals(1234, c.createEvent(new n0_2(5_000_000, 7_000_000), 1, null).position);
        var ad = new z_2(new x_2(1, 0, 2));
        player.adGroup = 0;
        player.adIndex = 2;
        player.position = 99;
        assertEquals(99, c.createEvent(timeline, 1, ad).position);
        player.adIndex = 1;
        assertEquals(0, c.createEvent(timeline, 1, ad).position);
    }
}
