/*
 * Callback pair for a finished future: a value on success, a Throwable on failure.
 */
package futures;

public interface FutureListener {
    void onSuccess(Object result);

    void onError(Throwable error);
}
