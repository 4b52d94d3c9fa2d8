/*
 * Immutable holder that passes a recorder and its effect objects around as one value.
 */
package F5;

import android.media.AudioRecord;
import android.media.audiofx.AudioEffect;

/** A recorder and its effects (each may be null). */
public class AudioRecorder {
    public final AudioRecord audioRecord;
    public final AudioEffect firstEffect, secondEffect, thirdEffect;

    /**
     * Assigns every argument as given, with no checks, and keeps the effects in first, second and
     * third position.
     */
    public AudioRecorder(AudioRecord audioRecord, AudioEffect firstEffect, AudioEffect secondEffect, AudioEffect thirdEffect) {
        this.audioRecord = audioRecord;
        this.firstEffect = firstEffect;
        this.secondEffect = secondEffect;
        this.thirdEffect = thirdEffect;
    }
}
