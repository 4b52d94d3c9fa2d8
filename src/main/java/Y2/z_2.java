package Y2;

import java.util.Objects;

/** A period id, equal to another of the same uid and ad indices. */
public class z_2 extends x_2 {
    public z_2(x_2 source) {
        super(source.a, source.b, source.c);
    }

    /** Whether this is an ad period. */
    public boolean a() {
        return b != -1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof z_2 && Objects.equals(a, ((z_2) o).a) && b == ((z_2) o).b && c == ((z_2) o).c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
