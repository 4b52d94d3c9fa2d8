package x2;

public class c_2 extends b_2 {
    public c_2(int kind) {
        super(kind);
    }
}
