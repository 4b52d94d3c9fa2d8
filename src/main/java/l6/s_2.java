package l6;

import app.player.MediaPlayerController;

/** The controller's shared handler. */
public class s_2 implements h6.m_2 {
    public final MediaPlayerController controller;

    public s_2(MediaPlayerController controller) {
        this.controller = controller;
    }
}
