package F5;

import android.media.AudioRecord;
import android.media.audiofx.AudioEffect;

/** A recorder and its effects (each may be null). */
public class a_2 {
    public final AudioRecord a;
    public final AudioEffect b, c, d;

    public a_2(AudioRecord a, AudioEffect b, AudioEffect c, AudioEffect d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
