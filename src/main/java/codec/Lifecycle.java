/*
 * Steps in a codec's life, from start through input queuing, flush and reset to shutdown;
 * encrypted input comes with a CryptoHolder.
 */
package codec;

import android.os.Bundle;

import decoder.CryptoHolder;

public interface Lifecycle {
    void onStart();

    void applyParameters(Bundle bundle);

    void queueInput(int index, int size, long timeUs, int flags);

    void queueEncryptedInput(int index, CryptoHolder cryptoHolder, long timeUs, int flags);

    void flush();

    void onReset();

    void shutdown();
}
