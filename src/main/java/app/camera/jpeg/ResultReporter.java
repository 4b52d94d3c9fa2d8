/*
 * Completes a ResultCallback with a value or a failure; the first completion wins, and later calls
 * leave it unchanged.
 */
package app.camera.jpeg;

public class ResultReporter {
    public static void reportSuccess(Object result, ResultCallback callback) {
        callback.complete(result);
    }

    public static void reportError(Throwable error, ResultCallback callback) {
        callback.completeExceptionally(error);
    }
}
