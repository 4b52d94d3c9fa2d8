/*
 * PCM encoder subclass; it only forwards kind to its x.AudioEncoder superclass.
 */
package K5;

public class PcmEncoder extends x.AudioEncoder {
    public PcmEncoder(int kind) {
        super(kind);
    }
}
