/*
 * Wraps an Activity as an androidx.lifecycle.q_2 implementation, keeping the activity reference
 * fixed.
 */
package app.camera.jpeg;

import android.app.Activity;

/** The lifecycle owner of an Activity. */
public class ActivityLifecycleOwner implements androidx.lifecycle.q_2 {
    public final Activity activity;

    public ActivityLifecycleOwner(Activity activity) {
        this.activity = activity;
    }
}
