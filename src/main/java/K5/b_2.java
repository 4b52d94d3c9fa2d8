package K5;

public class b_2 extends x.n_2 {
    public b_2(int kind) {
        super(kind);
    }
}
