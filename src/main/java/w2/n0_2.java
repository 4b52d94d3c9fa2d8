package w2;

import java.util.Arrays;

/** A timeline of windows with one period each; a period's uid is its window index. */
public class n0_2 {
    public static final n0_2 x = new n0_2();
    /** Each window's default position, microseconds. */
    final long[] defaults;

    public n0_2(long... defaults) {
        this.defaults = defaults;
    }

    public int o() {
        return defaults.length;
    }

    public boolean p() {
        return defaults.length == 0;
    }

    public l0_2 g(Object uid, l0_2 period) {
        period.z = (Integer) uid;
        return period;
    }

    public m0_2 m(int index, m0_2 window, long projection) {
        window.J = defaults[index];
        return window;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof n0_2 && Arrays.equals(defaults, ((n0_2) o).defaults);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(defaults);
    }
}
