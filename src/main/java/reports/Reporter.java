/*
 * Bundles the report coordinator, the background worker and the unsent-reports task, each fixed at
 * construction.
 */
package reports;

import tasks.Task;

public class Reporter {
    public final ReportingCoordinator reportingCoordinator;
    public final BackgroundWorker backgroundWorker;
    /** Resolved once the cached reports have been handed on. */
    public final Task unsentReports;

    public Reporter(ReportingCoordinator reportingCoordinator, BackgroundWorker backgroundWorker, Task unsentReports) {
        this.reportingCoordinator = reportingCoordinator;
        this.backgroundWorker = backgroundWorker;
        this.unsentReports = unsentReports;
    }

    public static void ensureReady(Reporter reporter) {
        // A null reporter fails here with IllegalStateException; a non-null reporter passes
        // without any further check.
        if (reporter == null) {
            throw new IllegalStateException("Crash reporter is not set");
        }
    }
}
