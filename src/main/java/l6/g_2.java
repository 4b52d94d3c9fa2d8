package l6;

import app.player.MediaPlayerController;

/** A handler of one kind for the controller. */
public class g_2 {
    public final MediaPlayerController controller;
    public final int kind;

    public g_2(MediaPlayerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
