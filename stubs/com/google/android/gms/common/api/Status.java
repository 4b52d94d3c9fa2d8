// Stand-in for the Play services API call status: a status code and its message.
package com.google.android.gms.common.api;

public class Status {
    public final int x;
    public final String y;

    public Status(int x, String y) {
        this.x = x;
        this.y = y;
    }
}
