/*
 * Accepts Callback objects, each pairing a host with a kind.
 */
package binding;

import callbacks.Callback;

/** Keeps callbacks to invoke later. */
public interface Registry {
    void addCallback(Callback callback);
}
