package w2;

/** A player's state: timeline, window, ad group and index (-1 outside ads), positions (ms), buffer. */
public class s_2 {
    public n0_2 timeline;
    public int window, adGroup = -1, adIndex = -1;
    public long position, contentPosition;
    public final q0_2 w0 = new q0_2();

    public s_2(n0_2 timeline, int window, long position) {
        this.timeline = timeline;
        this.window = window;
        this.position = contentPosition = position;
    }

    public n0_2 P() {
        return timeline;
    }

    public int M() {
        return window;
    }

    public int K() {
        return adGroup;
    }

    public int L() {
        return adIndex;
    }

    public long N() {
        return position;
    }

    public long J() {
        return contentPosition;
    }

    /** Brings w0 up to date; this player's fields are always current, so nothing is left to do. */
    public void g0() {
    }
}
