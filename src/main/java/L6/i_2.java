package L6;

/** Null checks. */
public class i_2 {
    /** Throws NullPointerException naming the parameter when obj is null. */
    public static void e(Object obj, String name) {
        if (obj == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void b(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }
}
