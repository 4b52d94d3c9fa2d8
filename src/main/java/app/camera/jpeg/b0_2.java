package app.camera.jpeg;

import android.app.Activity;

/** The lifecycle owner of an Activity. */
public class b0_2 implements androidx.lifecycle.q_2 {
    public final Activity activity;

    public b0_2(Activity activity) {
        this.activity = activity;
    }
}
