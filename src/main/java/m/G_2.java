package m;

import app.player.MediaPlayerController;

/** End of a dispatch round: listeners receive it and may read the controller's events. */
public class G_2 implements w3.e {
    public final MediaPlayerController controller;
    public final w2.s_2 player;

    public G_2(MediaPlayerController controller, w2.s_2 player) {
        this.controller = controller;
        this.player = player;
    }
}
