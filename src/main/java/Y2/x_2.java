package Y2;

/** A period: its uid, ad group and ad index (-1 outside ads). */
public class x_2 {
    public final Object a;
    public final int b, c;

    public x_2(Object a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
