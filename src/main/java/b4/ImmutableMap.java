/*
 * HashMap subclass with a shared static EMPTY instance and no added methods.
 */
package b4;

import java.util.HashMap;

/** A map; EMPTY is the empty one, never to be filled. */
public class ImmutableMap extends HashMap<Object, Object> {
    public static final ImmutableMap EMPTY = new ImmutableMap();
}
