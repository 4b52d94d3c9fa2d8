package x2;

/** A listener event of a kind. */
public class b_2 implements w3.e {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
