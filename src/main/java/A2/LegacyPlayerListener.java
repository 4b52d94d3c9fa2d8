/*
 * Receives player state changes, with the play-when-ready flag, and processed seeks.
 */
package A2;

public interface LegacyPlayerListener {
    void onPlayerStateChanged(int playbackState, boolean playWhenReady);

    void onSeekProcessed();
}
