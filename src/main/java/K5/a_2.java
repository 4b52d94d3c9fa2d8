package K5;

public class a_2 extends x.n_2 {
    public int D, E, F;

    public a_2(int kind) {
        super(kind);
    }
}
