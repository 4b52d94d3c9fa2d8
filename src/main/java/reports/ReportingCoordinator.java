/*
 * Keeps a list of cached reports, shared with the caller, and drains it on an executor, removing
 * each report only after the sender has accepted it.
 */
package reports;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Holds the cached crash reports until they are sent. */
public class ReportingCoordinator {
    private final List<Object> reports;
    private final Consumer<Object> sender;

    public ReportingCoordinator(List<Object> reports, Consumer<Object> sender) {
        this.reports = reports;
        this.sender = sender;
    }

    /** On executor, sends and drops the cached reports, through sender or, when null, the default one. */
    public void sendReports(Executor executor, Consumer<Object> sender) {
        // The sender is chosen now, on the calling thread, not when the task runs.
        Consumer<Object> to = sender != null ? sender : this.sender;
        executor.execute(() -> {
            // Iterating a copy allows removal without ConcurrentModificationException; if accept
            // throws, that report and all later ones stay cached.
            for (Object report : new ArrayList<>(reports)) {
                to.accept(report);
                reports.remove(report);
            }
        });
    }
}
