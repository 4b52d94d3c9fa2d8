package K5;

public class d_2 extends x.n_2 {
    public d_2(int kind) {
        super(kind);
    }
}
