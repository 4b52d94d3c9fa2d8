package b4;

import java.util.HashMap;

/** A map; D is the empty one, never to be filled. */
public class e0_2 extends HashMap<Object, Object> {
    public static final e0_2 D = new e0_2();
}
