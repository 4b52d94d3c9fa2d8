package w3;

public class Util {
    public static int SDK_INT;

    /** Microseconds to milliseconds. */
    public static long usToMs(long us) {
        return us / 1000;
    }
}
