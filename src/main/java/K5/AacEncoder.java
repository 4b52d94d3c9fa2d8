/*
 * Audio encoder subclass that passes kind to x.AudioEncoder and adds public int fields.
 */
package K5;

public class AacEncoder extends x.AudioEncoder {
    public int sampleRate, E, F;

    public AacEncoder(int kind) {
        super(kind);
    }
}
