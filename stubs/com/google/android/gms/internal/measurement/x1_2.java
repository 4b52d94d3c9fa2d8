// Stand-in for the Play services precondition helper: argument and state checks.
package com.google.android.gms.internal.measurement;

public class x1_2 {
    public static void d(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void m(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
