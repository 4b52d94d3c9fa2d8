/*
 * Unit conversion; integer division truncates, so 1999 microseconds gives 1 ms.
 */
package w3;

public class Util {
    /** Microseconds to milliseconds. */
    public static long usToMs(long us) {
        return us / 1000;
    }
}
