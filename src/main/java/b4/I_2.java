package b4;

import java.util.AbstractList;

/** A fixed list. */
public abstract class I_2 extends AbstractList<Object> implements G_2 {
    public static final G_2 y = new Z_2();
}
