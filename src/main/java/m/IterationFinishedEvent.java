/*
 * Immutable event holding the controller and player for a finished round; it uses Event's default
 * invoke, so listeners receive the event itself.
 */
package m;

import app.player.MediaPlayerController;

/** End of a dispatch round: listeners receive it and may read the controller's events. */
public class IterationFinishedEvent implements w3.Event {
    public final MediaPlayerController controller;
    public final w2.Player player;

    public IterationFinishedEvent(MediaPlayerController controller, w2.Player player) {
        this.controller = controller;
        this.player = player;
    }
}
