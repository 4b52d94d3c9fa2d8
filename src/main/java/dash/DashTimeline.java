/*
 * Holds a public stale flag, false at construction, with a plain setter.
 */
package dash;

public class DashTimeline {
    /** True while the time offset is unresolved and the timeline must be derived again. */
    public boolean stale;

    public void setStale(boolean stale) {
        this.stale = stale;
    }
}
