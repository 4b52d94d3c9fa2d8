/*
 * WAV encoder subclass; its constructor just hands kind to x.AudioEncoder.
 */
package K5;

public class WavEncoder extends x.AudioEncoder {
    public WavEncoder(int kind) {
        super(kind);
    }
}
