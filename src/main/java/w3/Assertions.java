/*
 * Throws IllegalStateException, with no message, when a state check fails.
 */
package w3;

public class Assertions {
    public static void checkState(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }
}
