/*
 * Wraps a MediaCodec.CryptoInfo so that encrypted input can be queued with it.
 */
package decoder;

import android.media.MediaCodec;

public class CryptoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;

    public CryptoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }
}
