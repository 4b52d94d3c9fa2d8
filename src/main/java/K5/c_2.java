package K5;

public class c_2 extends x.n_2 {
    public c_2(int kind) {
        super(kind);
    }
}
