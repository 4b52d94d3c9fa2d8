/*
 * Adapts plain values and CompletableFutures to ListenableResult and runs FutureListener callbacks
 * on a chosen executor; addCallback casts to the nested Result type, so it accepts only results
 * that wrap made.
 */
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import listenable.ListenableResult;

public class FutureWrapper {
    static class Result extends CompletableFuture<Object> implements ListenableResult {
    }

    /** A future gives a view that completes with it; any other value gives a completed result. */
    public static ListenableResult wrap(Object value) {
        Result result = new Result();
        // Copies the outcome, failure included, into result when the source finishes, right away
        // on this thread if it already has.
        if (value instanceof CompletableFuture) {
            ((CompletableFuture<?>) value).whenComplete((v, error) -> {
                if (error != null) {
                    result.completeExceptionally(error);
                } else {
                    result.complete(v);
                }
            });
        } else {
            // Any other value, null included, completes at once; a Future that is not a
            // CompletableFuture is treated as a plain value.
            result.complete(value);
        }
        return result;
    }

    /** Runs the listener's onSuccess or onError on the executor once the result completes. */
    public static void addCallback(ListenableResult future, FutureListener listener, Executor executor) {
        ((Result) future).whenCompleteAsync((value, error) -> {
            if (error != null) {
                listener.onError(error);
            } else {
                listener.onSuccess(value);
            }
        }, executor);
    }
}
