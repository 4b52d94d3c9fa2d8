package F5;

/** Recording config: a output path, b format name, j whether to switch the callbacks off at release. */
public class b_2 {
    public final String a, b;
    public final boolean j;

    public b_2(String a, String b, boolean j) {
        this.a = a;
        this.b = b;
        this.j = j;
    }
}
