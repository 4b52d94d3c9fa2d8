/*
 * Scans the values in order and returns the match itself; an empty array gives -1.
 */
package camera2;

public class CameraUtil {
    /** Returns value when values holds it, otherwise -1. */
    public static int find(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return value;
            }
        }
        return -1;
    }
}
