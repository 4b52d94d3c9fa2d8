package v4;

public class h_2 extends x2.b_2 {
    public h_2(int kind) {
        super(kind);
    }
}
