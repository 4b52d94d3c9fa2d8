/*
 * Immutable triple that names a period; MediaPeriodId copies it and adds equality over all three
 * fields.
 */
package Y2;

/** A period: its uid, ad group and ad index (-1 outside ads). */
public class BaseMediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex, adIndexInAdGroup;

    public BaseMediaPeriodId(Object a, int b, int c) {
        this.periodUid = a;
        this.adGroupIndex = b;
        this.adIndexInAdGroup = c;
    }
}
