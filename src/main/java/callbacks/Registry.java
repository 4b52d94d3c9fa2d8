/*
 * FutureListener that ignores successes and passes any failure to its host, which must itself be a
 * FutureListener or a ClassCastException follows.
 */
package callbacks;

import futures.FutureListener;

/** Kind 22 watches a submitted buffer: a failure goes back to the host's onError. */
public class Registry implements FutureListener {
    private final Object host;

    public Registry(Object host, int kind) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(Throwable error) {
        ((FutureListener) host).onError(error);
    }
}
