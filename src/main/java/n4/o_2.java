package n4;

import Y2.x_2;
import Y2.z_2;
import b4.I_2;
import b4.e0_2;
import w2.n0_2;
import w2.s_2;

/** The periods of the queue: b reading, e current, f playing, d each period's timeline, c the list. */
public class o_2 {
    public Object a_3;
    public z_2 b, e, f;
    public I_2 c;
    public e0_2 d;

    /** The player's current period: null on an empty timeline, else its window's with its ad indices. */
    public static z_2 d(s_2 player, I_2 list, z_2 playing, w2.l0_2 scratch) {
        return player.P().p() ? null : new z_2(new x_2(player.M(), player.K(), player.L()));
    }

    /** Records timeline for each of its windows' periods and the current period, which b and f become. */
    public void h(n0_2 timeline) {
        e0_2 map = new e0_2();
        for (int i = 0; i < timeline.o(); i++) {
            map.put(new z_2(new x_2(i, -1, -1)), timeline);
        }
        if (e != null) {
            map.put(e, timeline);
        }
        d = map;
        b = f = e;
    }
}
