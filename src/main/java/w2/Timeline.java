/*
 * Timeline whose only data is each window's default position; the window count is the array
 * length, and equality is by content.
 */
package w2;

import java.util.Arrays;

/** A timeline of windows with one period each; a period's uid is its window index. */
public class Timeline {
    public static final Timeline EMPTY = new Timeline();
    /** Each window's default position, microseconds. */
    final long[] defaults;

    public Timeline(long... defaults) {
        this.defaults = defaults;
    }

    public int getWindowCount() {
        return defaults.length;
    }

    public boolean isEmpty() {
        return defaults.length == 0;
    }

    public Period getPeriodByUid(Object uid, Period period) {
        // The uid must be an Integer: any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        period.windowIndex = (Integer) uid;
        return period;
    }

    public Window getWindow(int index, Window window, long projection) {
        // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
        window.defaultPositionUs = defaults[index];
        return window;
    }

    @Override
    public boolean equals(Object o) {
        // Equal arrays make equal timelines, so new Timeline() equals EMPTY, and hashCode agrees
        // with that.
        return o instanceof Timeline && Arrays.equals(defaults, ((Timeline) o).defaults);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(defaults);
    }
}
