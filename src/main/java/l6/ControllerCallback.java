/*
 * Binds the controller to an int kind, both fixed; nothing here behaves differently by kind.
 */
package l6;

import app.player.MediaPlayerController;

/** A handler of one kind for the controller. */
public class ControllerCallback {
    public final MediaPlayerController controller;
    public final int kind;

    public ControllerCallback(MediaPlayerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
