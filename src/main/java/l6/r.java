package l6;

/** The message codec of a messenger. */
public class r {
    public final h6.f_2 messenger;

    public r(h6.f_2 messenger) {
        this.messenger = messenger;
    }
}
