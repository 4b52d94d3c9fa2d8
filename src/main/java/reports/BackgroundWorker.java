/*
 * Holds the executor that background work runs on, fixed at construction.
 */
package reports;

import java.util.concurrent.Executor;

public class BackgroundWorker {
    public final Executor executor;

    public BackgroundWorker(Executor executor) {
        this.executor = executor;
    }
}
