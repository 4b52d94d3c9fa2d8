/*
 * Mutable window that Timeline.getWindow fills with its default position in microseconds.
 */
package w2;

public class Window {
    public long defaultPositionUs;
}
