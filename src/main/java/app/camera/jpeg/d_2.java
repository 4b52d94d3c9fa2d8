package app.camera.jpeg;

import app.player.MediaPlayerController;

/** A handler of one kind for the controller. */
public class d_2 {
    public final MediaPlayerController controller;
    public final int kind;

    public d_2(MediaPlayerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
