package x;

/** An encoder setup; kind selects the variant. */
public abstract class n_2 {
    public final int kind;

    protected n_2(int kind) {
        this.kind = kind;
    }
}
