/*
 * Value form of a period id: it copies the three fields from any BaseMediaPeriodId and compares by
 * them, so it can act as a map or set key.
 */
package Y2;

import java.util.Objects;

/** A period id, equal to another of the same uid and ad indices. */
public class MediaPeriodId extends BaseMediaPeriodId {
    public MediaPeriodId(BaseMediaPeriodId source) {
        super(source.periodUid, source.adGroupIndex, source.adIndexInAdGroup);
    }

    /** Whether this is an ad period. */
    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        // A plain BaseMediaPeriodId never equals a MediaPeriodId, even with the same fields,
        // because instanceof rejects it.
        return o instanceof MediaPeriodId && Objects.equals(periodUid, ((MediaPeriodId) o).periodUid)
                && adGroupIndex == ((MediaPeriodId) o).adGroupIndex
                && adIndexInAdGroup == ((MediaPeriodId) o).adIndexInAdGroup;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal ids give equal hashes.
        return Objects.hash(periodUid, adGroupIndex, adIndexInAdGroup);
    }
}
