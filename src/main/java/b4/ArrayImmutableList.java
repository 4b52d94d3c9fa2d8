/*
 * Fixed-size list backed by the given array: get and size read the array directly, and
 * AbstractList supplies iteration on top of them.
 */
package b4;

public class ArrayImmutableList extends ImmutableList {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList();
    final Object[] items;

    public ArrayImmutableList(Object... items) {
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
