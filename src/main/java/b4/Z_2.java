package b4;

public class Z_2 extends I_2 {
    public static final Z_2 B = new Z_2();
    final Object[] items;

    public Z_2(Object... items) {
        this.items = items;
    }

    @Override
    public Object get(int i) {
        return items[i];
    }

    @Override
    public int size() {
        return items.length;
    }
}
