/*
 * A MessageHandler bound to one controller; it holds the reference and adds no methods.
 */
package l6;

import app.player.MediaPlayerController;

/** The controller's shared handler. */
public class ControllerMessageHandler implements h6.MessageHandler {
    public final MediaPlayerController controller;

    public ControllerMessageHandler(MediaPlayerController controller) {
        this.controller = controller;
    }
}
