/*
 * Encoder subclass that only passes kind to the x.AudioEncoder constructor.
 */
package K5;

public class CodecEncoder extends x.AudioEncoder {
    public CodecEncoder(int kind) {
        super(kind);
    }
}
