/*
 * Empty playback-parameters type passed to onPlaybackParametersChanged.
 */
package w2;

public class PlaybackParameters {
}
