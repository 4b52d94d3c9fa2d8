// Stand-in for the Play services measurement helper: a debug log line and deleting an output file.
package com.google.android.gms.internal.measurement;

import android.util.Log;

import java.io.File;

public class F1_2 {
    public static void g(String tag, String message) {
        Log.d(tag, message);
    }

    public static void j(String path) {
        new File(path).delete();
    }
}
