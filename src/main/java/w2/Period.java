/*
 * Mutable period whose window index Timeline.getPeriodByUid fills in.
 */
package w2;

public class Period {
    public int windowIndex;
}
