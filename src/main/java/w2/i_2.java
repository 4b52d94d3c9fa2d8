package w2;

/** A playback error; E is the period it came from, or null. */
public class i_2 extends Exception {
    public final Y2.x_2 E;

    public i_2(Y2.x_2 E) {
        this.E = E;
    }
}
