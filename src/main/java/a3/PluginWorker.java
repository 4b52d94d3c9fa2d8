/*
 * Holds a fixed reference to the controller it was built for and adds no behavior.
 */
package a3;

import app.player.MediaPlayerController;

/** The plugin's worker for the controller. */
public class PluginWorker {
    public final MediaPlayerController controller;

    public PluginWorker(MediaPlayerController controller) {
        this.controller = controller;
    }
}
