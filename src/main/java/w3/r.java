package w3;

public class r {
    public static int a;

    /** Microseconds to milliseconds. */
    public static long L(long us) {
        return us / 1000;
    }
}
