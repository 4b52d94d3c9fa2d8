/*
 * Plain player state read through getters; every field is public and mutable, and
 * verifyApplicationThread never throws.
 */
package w2;

/** A player's state: timeline, window, ad group and index (-1 outside ads), positions (ms), buffer. */
public class Player {
    public Timeline timeline;
    /**
     * Starting ad group and ad index at -1 makes a new player report content rather than an ad.
     */
    public int window, adGroup = -1, adIndex = -1;
    public long position, contentPosition;
    public final PlaybackInfo playbackInfo = new PlaybackInfo();

    public Player(Timeline timeline, int window, long position) {
        this.timeline = timeline;
        this.window = window;
        // The content position starts equal to the position, so Player(timeline, 1, 1234) reports
        // 1234 ms for both.
        this.position = contentPosition = position;
    }

    public Timeline getCurrentTimeline() {
        return timeline;
    }

    public int getCurrentWindowIndex() {
        return window;
    }

    public int getCurrentAdGroupIndex() {
        return adGroup;
    }

    public int getCurrentAdIndexInAdGroup() {
        return adIndex;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getContentPosition() {
        return contentPosition;
    }

    /** Checks the calling thread before playbackInfo is read; this player has none to check. */
    public void verifyApplicationThread() {
    }
}
