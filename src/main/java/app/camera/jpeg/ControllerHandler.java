/*
 * Pairs the controller with an int kind, both final; the class itself has no behavior that depends
 * on kind.
 */
package app.camera.jpeg;

import app.player.MediaPlayerController;

/** A handler of one kind for the controller. */
public class ControllerHandler {
    public final MediaPlayerController controller;
    public final int kind;

    public ControllerHandler(MediaPlayerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
