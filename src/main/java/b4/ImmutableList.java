package b4;

import java.util.AbstractList;

/** A fixed list. */
public abstract class ImmutableList extends AbstractList<Object> {
}
