package v4;

public class b_2 {
    public final int a;
    public boolean b;

    public b_2(int a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
