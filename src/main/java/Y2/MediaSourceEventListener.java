/*
 * Callbacks for a media source's loads: each reports a window index and a period id, and the load
 * callbacks add the load info and the load data.
 */
package Y2;

import N0.MediaLoadData;
import java.io.IOException;

/** Media-source load events. */
public interface MediaSourceEventListener {
    void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriod, LoadEventInfo loadInfo, MediaLoadData loadData);

    void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriod, LoadEventInfo loadInfo, MediaLoadData loadData);

    void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriod, LoadEventInfo loadInfo, MediaLoadData loadData);

    /**
     * Also carries the IOException that was raised and a wasCanceled flag.
     */
    void onLoadError(int windowIndex, MediaPeriodId mediaPeriod, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriod, MediaLoadData loadData);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriod, MediaLoadData loadData);
}
