/*
 * Marks its timeline current again by clearing the stale flag on refresh.
 */
package dash;

public class DashSource {
    public final DashTimeline timeline;

    public DashSource(DashTimeline timeline) {
        this.timeline = timeline;
    }

    /** The time offset is resolved, so the timeline is current again. */
    public void refresh() {
        timeline.setStale(false);
    }
}
