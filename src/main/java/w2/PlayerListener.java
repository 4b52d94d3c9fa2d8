/*
 * Receives each kind of player change through its own callback, covering position, errors, tracks,
 * metadata, volume, timeline, playback state and sizes. Implementors must supply every method, and
 * the two onTracksChanged overloads are told apart only by their parameter types.
 */
package w2;

import java.util.List;

/** Player listener; the flag each callback stores under is in MediaPlayerController. */
public interface PlayerListener {
    void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason);

    void onPlayerError(PlaybackException error);

    void onTracksChanged(Y2.TrackGroupArray groups, t3.TrackSelectionArray selections);

    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

    void onMediaMetadataChanged(MediaMetadata mediaMetadata);

    void onMetadata(O2.Metadata metadata);

    void onAvailableCommandsChanged(Commands availableCommands);

    void onDeviceVolumeChanged(int volume, boolean muted);

    void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason);

    void onTimelineChanged(int reason);

    void onIsLoadingChanged(boolean isLoading);

    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    void onCues(List cues);

    /**
     * The reason comes before playWhenReady here, unlike the value-first order of the other
     * callbacks.
     */
    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);

    void onVolumeChanged(float volume);

    void onPlaybackStateChanged(int state);

    void onSurfaceSizeChanged(int width, int height);

    void onIsPlayingChanged(boolean isPlaying);

    void onDeviceInfoChanged(DeviceInfo deviceInfo);

    void onVideoSizeChanged(x3.VideoSize size);

    void onMediaItemTransition(MediaItem item, int reason);

    void onTracksChanged(Tracks tracks);

    void onPlayerErrorChanged(PlaybackException error);
}
