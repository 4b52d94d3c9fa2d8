package a3;

import app.player.MediaPlayerController;

/** The plugin's worker for the controller. */
public class b_2 {
    public final MediaPlayerController controller;

    public b_2(MediaPlayerController controller) {
        this.controller = controller;
    }
}
