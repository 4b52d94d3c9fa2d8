/*
 * Callbacks for one load's error, completion and cancellation; onLoadError receives an error count
 * and returns the action to take.
 */
package upstream;

import java.io.IOException;

import loader.LoadErrorAction;

public interface LoadListener {
    LoadErrorAction onLoadError(MediaLoadRequest request, IOException error, int errorCount);

    void onLoadCompleted(MediaLoadRequest request, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(MediaLoadRequest request, long elapsedRealtimeMs, long loadDurationMs, boolean errorShown);
}
