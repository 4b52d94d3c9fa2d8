/*
 * Turns player and media-source callbacks into timestamped event snapshots and sends them to a
 * listener set, and also runs an audio recording session and a plugin channel setup, depending on
 * which constructor built the instance. In the player role, each listener callback picks a media
 * period: the queue's current or reading period, one tied to a window index, or one carried by an
 * error. It builds an EventTime through createEvent, and notifyListeners then stores that snapshot
 * under an integer flag and sends it. setPlayer must run before any callback, because building an
 * event reads the player from resource. In the recorder role, markReady and releaseResources move
 * the shared callbacks state to 1 and then 2, and createEncoderForFormat picks an encoder from the
 * configured format string.
 */
package app.player;

import A2.LegacyPlayerListener;

import K6.PathCallback;

import N0.MediaLoadData;

import Y2.BaseMediaPeriodId;
import Y2.LoadEventInfo;
import Y2.MediaPeriodId;
import Y2.MediaSourceEventListener;
import Y2.TrackGroupArray;

import android.app.Activity;
import android.content.Context;
import android.media.AudioRecord;
import android.media.audiofx.AudioEffect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import b4.ImmutableMap;

import com.google.android.gms.internal.measurement.F1_2;

import h6.BinaryMessenger;
import h6.MessageHandler;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import app.camera.jpeg.ActivityLifecycleOwner;
import app.camera.jpeg.ChannelSink;
import app.camera.jpeg.ControllerHandler;

import m.IterationFinishedEvent;

import n4.MediaPeriodQueueTracker;

import v4.PluginListenerEvent;

import w2.Commands;
import w2.MediaMetadata;
import w2.Period;
import w2.PlaybackParameters;
import w2.Player;
import w2.PlayerListener;
import w2.PositionInfo;
import w2.Timeline;
import w2.Tracks;
import w2.Window;

import w3.Event;
import w3.Util;

import x.AudioEncoder;

/**
 * Several unrelated roles share this class, so its state fields are typed as Object
 * and cast where used; each constructor sets the fields its role needs.
 */
public final class MediaPlayerController implements PlayerListener, MediaSourceEventListener, LegacyPlayerListener {
	/**
	 * In the recorder role, when true, releaseResources passes the configured path to F1_2.j after
	 * the writer is closed. onPositionDiscontinuity with reason 1 resets it to false.
	 */
	public boolean flag;
	/**
	 * Holds a RecordConfig in the recorder role, a BinaryMessenger in the plugin role, or a Clock
	 * in the player role. In the player role it is only null-checked when events are built.
	 */
	public final Object source;
	/**
	 * Holds RecorderCallbacks, a ChannelSink, or in the player role a Period. That Period is also
	 * stored in the queue's period field and serves as the scratch object for getPeriodByUid
	 * lookups.
	 */
	public final Object sink;
	/**
	 * Holds the ready flag read by isPrepared, the plugin's view service, or the SparseArray that
	 * keeps the latest snapshot per event flag.
	 */
	public final Object primaryState;
	/**
	 * Holds an AtomicBoolean that markReady clears, the Context used for lifecycle lookup and
	 * main-thread posting, or the ListenerSet. It is not final because setPlayer replaces the
	 * listener set.
	 */
	public Object secondaryState;
	/**
	 * Holds a Semaphore with zero permits that markReady releases, or the Player. In the player
	 * role it is null until setPlayer assigns it.
	 */
	public Object resource;
	/**
	 * Holds a single-thread executor, a PluginWorker, or the handler that setPlayer creates from
	 * the clock for the player's looper.
	 */
	public Object worker;
	/**
	 * Holds the recording writer, which isPrepared checks and releaseResources closes and nulls,
	 * or the plugin settings, or the MediaPeriodQueueTracker.
	 */
	public Object tracker;
	/**
	 * Holds the AudioRecorder, the lazily created message handler, or a Window reused as scratch
	 * when createEvent reads a window's default position.
	 */
	public Object component;

	/**
	 * Recorder role. The semaphore starts with no permits, so a thread that acquires it blocks
	 * until markReady releases one. tracker and component start null, so isPrepared returns false
	 * at first.
	 */
	public MediaPlayerController(F5.RecordConfig config, G4.RecorderCallbacks callbacks) {
		this.source = config;
		this.sink = callbacks;
		primaryState = new AtomicBoolean(false);
		secondaryState = new AtomicBoolean(false);
		resource = new Semaphore(0);
		// A single-thread executor runs the tasks submitted to it one at a time, in submission
		// order.
		worker = Executors.newSingleThreadExecutor();
	}

	@Override
	public void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
		// Reason 1 clears flag; then the queue's current period is recomputed from the player.
		if (reason == 1) {
			flag = false;
		}
		Player player = (Player) resource;
		Objects.requireNonNull(player);
		MediaPeriodQueueTracker queue = (MediaPeriodQueueTracker) tracker;
		// The current period is recomputed from the player, the queue list, the playing period and
		// the scratch Period before the event is built. The snapshot at the next step therefore
		// reports the period after the jump, not the one before it.
		queue.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(
				player, queue.mediaPeriodQueue, queue.playingMediaPeriod, (Period) queue.period);
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 11, new x2.ListenerEvent(22));
	}

	@Override
	public void onPlayerError(w2.PlaybackException error) {
		BaseMediaPeriodId periodSource;
		x2.EventTime event;
		// Errors that carry a period source are reported against that period; all others fall back
		// to the current period. onPlayerErrorChanged applies the same rule.
		if (error instanceof w2.PlaybackException && (periodSource = error.mediaPeriodId) != null) {
			event = createEventForMediaPeriod(new MediaPeriodId(periodSource));
		} else {
			event = createCurrentPlayerMediaPeriodEvent();
		}
		// Flag 10 is shared with onPlayerErrorChanged, so whichever of the two runs later
		// overwrites the stored snapshot.
		notifyListeners(event, 10, new x2.ListenerEvent(16));
	}

	@Override
	public void onTracksChanged(TrackGroupArray groups, t3.TrackSelectionArray selections) {
		// Both onTracksChanged overloads use flag 2 but send different listener events, so the
		// latest call of either replaces the stored snapshot.
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 2, new x2.ListenerEvent(23));
	}

	@Override
	public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriod, LoadEventInfo loadInfo, MediaLoadData loadData) {
		// The load callbacks use flags 1000 to 1005. They build their event from the reported
		// window index and period through createEventForWindow, not from the queue's current
		// period.
		notifyListeners(createEventForWindow(windowIndex, mediaPeriod), 1000, new x2.CollectorListenerEvent(1));
	}

	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 12, new PluginListenerEvent(22));
	}

	@Override
	public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 14, new PluginListenerEvent(21));
	}

	@Override
	public void onMetadata(O2.Metadata metadata) {
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 28, new x2.ListenerEvent(29));
	}

	/**
	 * Used by the volume, skip-silence, surface-size and video-size callbacks. These report the
	 * period being read, while most other callbacks report the period the player is on.
	 */
	public x2.EventTime createReadingMediaPeriodEvent() {
		return createEventForMediaPeriod(((MediaPeriodQueueTracker) tracker).readingMediaPeriod);
	}

	@Override
	public void onAvailableCommandsChanged(Commands availableCommands) {
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 13, new x2.ListenerEvent(4));
	}

	/**
	 * The handler is created on the first call and cached in component, so later calls return the
	 * same instance.
	 */
	public MessageHandler getLazyHandler() {
		if (component == null) {
			component = new l6.ControllerMessageHandler(this);
		}
		l6.ControllerMessageHandler handler = (l6.ControllerMessageHandler) component;
		Intrinsics.checkNotNull(handler);
		return handler;
	}

	/**
	 * Returns the context itself when it is a q_2, or wraps an Activity in a new
	 * ActivityLifecycleOwner on each call. Any other context gives null, and callers must handle
	 * that.
	 */
	public androidx.lifecycle.q_2 getLifecycleOwner() {
		Context context = (Context) secondaryState;
		if (context instanceof androidx.lifecycle.q_2) {
			return (androidx.lifecycle.q_2) context;
		}
		if (context instanceof Activity) {
			return new ActivityLifecycleOwner((Activity) context);
		}
		return null;
	}

	/**
	 * Each factory returns a new object bound to this controller with an integer selector.
	 * ControllerCallback and ControllerHandler both use selectors 7 and 12, so a selector only has
	 * meaning together with its class.
	 */
	public l6.ControllerCallback createTrackSelectionHandler() {
		return new l6.ControllerCallback(this, 1);
	}

	public ControllerHandler createPositionHandler() {
		return new ControllerHandler(this, 1);
	}

	@Override
	public void onDeviceVolumeChanged(int volume, boolean muted) {
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 30, new x2.ListenerEvent(28));
	}

	public l6.ControllerCallback createDrmHandler() {
		return new l6.ControllerCallback(this, 2);
	}

	public l6.ControllerCallback createMetadataHandler() {
		return new l6.ControllerCallback(this, 12);
	}

	public l6.ControllerCallback createBufferHandler() {
		return new l6.ControllerCallback(this, 3);
	}

	public l6.ControllerCallback createSourceHandler() {
		return new l6.ControllerCallback(this, 5);
	}

	public ControllerHandler createStreamHandler() {
		return new ControllerHandler(this, 12);
	}

	public ControllerHandler createErrorHandler() {
		return new ControllerHandler(this, 4);
	}

	public l6.ControllerCallback createRendererHandler() {
		return new l6.ControllerCallback(this, 6);
	}

	public ControllerHandler createTimelineHandler() {
		return new ControllerHandler(this, 7);
	}

	public l6.ControllerCallback createSubtitleHandler() {
		return new l6.ControllerCallback(this, 7);
	}

	public l6.ControllerCallback createCueHandler() {
		return new l6.ControllerCallback(this, 8);
	}

	public ControllerHandler createLoadHandler() {
		return new ControllerHandler(this, 10);
	}

	public l6.ControllerCallback createVideoHandler() {
		return new l6.ControllerCallback(this, 16);
	}

	@Override
	public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 6, new x2.ListenerEvent(17));
	}

	/**
	 * Returns true only after markReady has set the flag and while a writer is held in tracker.
	 * After releaseResources nulls tracker it returns false, even though the flag stays set.
	 */
	public boolean isPrepared() {
		return tracker != null && ((AtomicBoolean) primaryState).get();
	}

	@Override
	public void onTimelineChanged(int reason) {
		Player player = (Player) resource;
		Objects.requireNonNull(player);
		MediaPeriodQueueTracker queue = (MediaPeriodQueueTracker) tracker;
		queue.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(
				player, queue.mediaPeriodQueue, queue.playingMediaPeriod, (Period) queue.period);
		// Also passes the player's new timeline to the queue, which onPositionDiscontinuity does not
		// do.
		queue.onTimelineChanged(player.getCurrentTimeline());
		// Flag 0 is sent only after both the current period and the queue's timeline are updated,
		// so the snapshot reflects the new timeline.
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 0, new x2.ListenerEvent(25));
	}

	/**
	 * The flags are updated before the permit is released, so a thread woken from the semaphore
	 * already sees ready as true. Only one waiting thread is released per call. The callbacks
	 * state 1 set here is later replaced by 2 in releaseResources.
	 */
	public void markReady() {
		((AtomicBoolean) primaryState).set(true);
		((AtomicBoolean) secondaryState).set(false);
		((Semaphore) resource).release();
		((G4.RecorderCallbacks) sink).state.setState(1);
	}

	@Override
	public void onIsLoadingChanged(boolean isLoading) {
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 3, new x2.CollectorListenerEvent(7));
	}

	/**
	 * On an Activity, runOnUiThread runs the task at once when the caller is already on the UI
	 * thread. Otherwise a new main-looper Handler queues it, and it always runs later.
	 */
	public void runOnMainThread(l6.MainThreadTask task) {
		Context context = (Context) secondaryState;
		if (context instanceof Activity) {
			((Activity) context).runOnUiThread(task);
			return;
		}
		new Handler(Looper.getMainLooper()).post(task);
	}

	@Override
	public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriod, LoadEventInfo loadInfo, MediaLoadData loadData) {
		notifyListeners(createEventForWindow(windowIndex, mediaPeriod), 1001, new PluginListenerEvent(23));
	}

	/**
	 * Picks an encoder from the config's format string. For example, "wav" returns WavEncoder(3),
	 * while "aacHe", "aacLc" and "aacEld" leave the switch and share the AAC setup. An unlisted
	 * value such as "mp3" reaches the throw, and a null format makes the String switch throw
	 * NullPointerException.
	 */
	public AudioEncoder createEncoderForFormat() throws Exception {
		String format = ((F5.RecordConfig) source).format;
		knownFormat: {
			switch (format) {
				case "aacEld":
					break;
				case "pcm16bits":
					return new K5.PcmEncoder(3);
				case "wav":
					return new K5.WavEncoder(3);
				case "flac":
					return new K5.CodecEncoder(2);
				case "opus":
					return new K5.CodecEncoder(3);
				case "aacHe":
					break;
				case "aacLc":
					break;
				case "amrNb":
					return new K5.CodecEncoder(0);
				case "amrWb":
					return new K5.CodecEncoder(1);
				default:
					// Leaves the labeled block, which skips the AAC setup and goes straight to the
					// exception.
					break knownFormat;
			}
			// All AAC variants share the same encoder setup.
			K5.AacEncoder encoder = new K5.AacEncoder(3);
			// The sample rate is fixed at 44100 for every AAC variant, whatever the config holds.
			encoder.sampleRate = 44100;
			encoder.E = 2;
			encoder.F = 2;
			return encoder;
		}
		throw new Exception("Unknown format: " + format);
	}

	@Override
	public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
		// Flag 23 is built from the reading period, not the current one.
		notifyListeners(createReadingMediaPeriodEvent(), 23, new x2.CollectorListenerEvent(6));
	}

	/**
	 * Keeps only the latest event per flag, so an earlier event with the same flag is overwritten.
	 * This includes -1, which onPlayerStateChanged and onSeekProcessed share. The event is stored before dispatch.
	 */
	public void notifyListeners(x2.EventTime event, int eventFlag, Event listenerEvent) {
		((SparseArray) primaryState).put(eventFlag, event);
		((Y5.ListenerSet) secondaryState).sendEvent(eventFlag, listenerEvent);
	}

	/**
	 * When the queue has no current period this is null, and createEventForMediaPeriod then falls
	 * back to the player's current window.
	 */
	public x2.EventTime createCurrentPlayerMediaPeriodEvent() {
		return createEventForMediaPeriod(((MediaPeriodQueueTracker) tracker).currentPlayerMediaPeriod);
	}

	/**
	 * Swapping players is allowed only while none is set or the queue's period list is empty. The new
	 * dispatcher reuses the old listener set, so registered listeners carry over to the new
	 * looper.
	 */
	public void setPlayer(Player player, Looper looper) {
		// Throws when a player is already set and the queue still holds periods. A first call
		// always passes, because resource is null.
		w3.Assertions.checkState(resource == null || ((MediaPeriodQueueTracker) tracker).mediaPeriodQueue.isEmpty());
		Objects.requireNonNull(player);
		resource = player;
		// Later player events are dispatched through a handler on the given looper rather than the
		// one chosen in the constructor.
		worker = ((w3.Clock) source).createHandler(looper, null);
		Y5.ListenerSet dispatcher = (Y5.ListenerSet) secondaryState;
		IterationFinishedEvent finishedEvent = new IterationFinishedEvent(this, player);
		// The finished event captures the new player, so iteration callbacks refer to the player
		// just set.
		secondaryState = new Y5.ListenerSet(dispatcher.listeners, looper, dispatcher.clock, finishedEvent);
	}

	@Override
	public void onCues(List cues) {
		// Flag 27 is used only by onCues.
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 27, new x2.ListenerEvent(14));
	}

	/**
	 * Order matters. The recorder is stopped, then released along with its effects, before the
	 * writer is closed and callbacks run. Any exception is passed to callbacks.onError, and the
	 * steps after it are skipped.
	 */
	public void releaseResources() {
		G4.RecorderCallbacks callbacks = (G4.RecorderCallbacks) this.sink;
		try {
			// A null recorder skips both the stop and the release steps but still goes on to close
			// the writer.
			F5.AudioRecorder recorder = (F5.AudioRecorder) component;
			if (recorder != null) {
				AudioRecord audioRecord = recorder.audioRecord;
				try {
					// stop() is called only while recording.
					if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
						audioRecord.stop();
					}
				} catch (IllegalStateException ignored) {
					// Stop failures are ignored; the recorder is released below.
				}
			}
			F5.AudioRecorder recorderToRelease = (F5.AudioRecorder) component;
			if (recorderToRelease != null) {
				// The AudioRecord is released first, then each non-null effect, in order.
				recorderToRelease.audioRecord.release();
				AudioEffect firstEffect = recorderToRelease.firstEffect;
				if (firstEffect != null) {
					firstEffect.release();
				}
				AudioEffect secondEffect = recorderToRelease.secondEffect;
				if (secondEffect != null) {
					secondEffect.release();
				}
				AudioEffect thirdEffect = recorderToRelease.thirdEffect;
				if (thirdEffect != null) {
					thirdEffect.release();
				}
			}
			// Clearing component and tracker here means a later call skips the recorder and writer
			// steps, and isPrepared returns false.
			component = null;
			J5.RecordingWriter writer = (J5.RecordingWriter) tracker;
			if (writer != null) {
				writer.close();
			}
			tracker = null;
			if (flag) {
				F1_2.j(((F5.RecordConfig) source).path);
			}
			F5.RecordConfig config = callbacks.config;
			// The call to callbacks.a(false) only happens when a config is present and its j field
			// is true.
			if (config != null && config.j) {
				callbacks.a(false);
			}
			PathCallback resultCallback = callbacks.resultCallback;
			if (resultCallback != null) {
				F5.RecordConfig currentConfig = callbacks.config;
				// Receives config.path, or null when no config is set. resultCallback is cleared next
				// so the callback is never run twice.
				resultCallback.onResult(currentConfig != null ? currentConfig.path : null);
			}
			callbacks.resultCallback = null;
			// State 2 is set only when every earlier step succeeded. It is the counterpart of the
			// state 1 set by markReady.
			callbacks.state.setState(2);
		} catch (Exception error) {
			callbacks.onError(error);
		}
	}

	@Override
	public void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
		// Flag -1 is shared with onSeekProcessed, so only the later of the two stays stored.
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), -1, new PluginListenerEvent(24));
	}

	@Override
	public void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 5, new x2.ListenerEvent(9));
	}

	@Override
	public void onVolumeChanged(float volume) {
		// Volume changes are reported against the reading period under flag 22.
		notifyListeners(createReadingMediaPeriodEvent(), 22, new x2.ListenerEvent(26));
	}

	@Override
	public void onPlaybackStateChanged(int state) {
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 4, new x2.ListenerEvent(7));
	}

	@Override
	public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriod, LoadEventInfo loadInfo, MediaLoadData loadData) {
		// A canceled load is stored under flag 1002, next to the started and completed loads at
		// 1000 and 1001.
		notifyListeners(createEventForWindow(windowIndex, mediaPeriod), 1002, new x2.CollectorListenerEvent(8));
	}

	@Override
	public void onSurfaceSizeChanged(int width, int height) {
		// Surface size changes are reported against the reading period under flag 24.
		notifyListeners(createReadingMediaPeriodEvent(), 24, new PluginListenerEvent(29));
	}

	@Override
	public void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriod, MediaLoadData loadData) {
		// Flag 1005 is the highest load-related flag used here.
		notifyListeners(createEventForWindow(windowIndex, mediaPeriod), 1005, new x2.ListenerEvent(21));
	}

	@Override
	public void onIsPlayingChanged(boolean isPlaying) {
		// Flag 7 is separate from the playback state flag 4, so both snapshots are kept side by
		// side.
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 7, new x2.CollectorListenerEvent(9));
	}

	@Override
	public void onDeviceInfoChanged(w2.DeviceInfo deviceInfo) {
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 29, new x2.ListenerEvent(27));
	}

	@Override
	public void onVideoSizeChanged(x3.VideoSize size) {
		// Video size changes are reported against the reading period under flag 25.
		notifyListeners(createReadingMediaPeriodEvent(), 25, new x2.CollectorListenerEvent(2));
	}

	@Override
	public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriod, MediaLoadData loadData) {
		// Downstream format changes use flag 1004 and resolve their period the same way as loads.
		notifyListeners(createEventForWindow(windowIndex, mediaPeriod), 1004, new PluginListenerEvent(27));
	}

	@Override
	public void onMediaItemTransition(w2.MediaItem item, int reason) {
		// Media item transitions are stored under flag 1, just after the timeline flag 0.
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 1, new x2.ListenerEvent(3));
	}

	@Override
	public void onTracksChanged(Tracks tracks) {
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), 2, new x2.ListenerEvent(0));
	}

	/**
	 * Looks up the timeline recorded for this period in the queue's map. If it is found, the
	 * window comes from that timeline. Otherwise the player's current window is used, and
	 * Timeline.EMPTY replaces the live timeline when the index is past its window count.
	 */
	public x2.EventTime createEventForMediaPeriod(MediaPeriodId mediaPeriod) {
		// Fails fast when setPlayer has not run yet.
		Objects.requireNonNull((Player) resource);
		Timeline timelineAtPeriod;
		if (mediaPeriod == null) {
			timelineAtPeriod = null;
		} else {
			timelineAtPeriod = (Timeline) ((MediaPeriodQueueTracker) tracker).mediaPeriodTimelines.get(mediaPeriod);
		}
		if (mediaPeriod != null && timelineAtPeriod != null) {
			// The window index comes from the recorded timeline, using the Period in sink as
			// scratch space, rather than from the player.
			return createEvent(timelineAtPeriod, timelineAtPeriod.getPeriodByUid(mediaPeriod.periodUid, (Period) sink).windowIndex, mediaPeriod);
		}
		int windowIndex = ((Player) resource).getCurrentWindowIndex();
		Timeline timeline = ((Player) resource).getCurrentTimeline();
		// For example, if the player reports window 3 but its timeline has 2 windows, the event is
		// built on Timeline.EMPTY with index 3 and no period.
		return createEvent(windowIndex >= timeline.getWindowCount() ? Timeline.EMPTY : timeline, windowIndex, null);
	}

	@Override
	public void onPlayerErrorChanged(w2.PlaybackException error) {
		BaseMediaPeriodId periodSource;
		x2.EventTime event;
		if (error instanceof w2.PlaybackException && (periodSource = error.mediaPeriodId) != null) {
			event = createEventForMediaPeriod(new MediaPeriodId(periodSource));
		} else {
			event = createCurrentPlayerMediaPeriodEvent();
		}
		// Same period rule and flag as onPlayerError, but with a different listener event.
		notifyListeners(event, 10, new x2.ListenerEvent(2));
	}

	/**
	 * Builds one event snapshot. Both the event's own position and the player's live position are
	 * captured, so listeners can compare them. Only the role created from a clock sets component
	 * to a Window, so this path belongs to that role.
	 */
	public x2.EventTime createEvent(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriod) {
		MediaPeriodId eventPeriod;
		// An empty timeline drops the period, so the ad branch below cannot run for it.
		if (timeline.isEmpty()) {
			eventPeriod = null;
		} else {
			eventPeriod = mediaPeriod;
		}
		Objects.requireNonNull((w3.Clock) source);
		// The timestamp is read from SystemClock directly. The clock in source is only
		// null-checked.
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int isCurrentWindow;
		// The event counts as the current window only when both the timeline and the window index
		// match the player's current ones.
		if (timeline.equals(((Player) resource).getCurrentTimeline()) && windowIndex == ((Player) resource).getCurrentWindowIndex()) {
			isCurrentWindow = 1;
		} else {
			isCurrentWindow = 0;
		}
		long position = 0L;
		// When the period is an ad, a position is reported only if it is the current window
		// and the player's ad group and ad index match the period's. Any mismatch leaves it at 0.
		if (eventPeriod != null && eventPeriod.isAd()) {
			if (isCurrentWindow != 0
					&& ((Player) resource).getCurrentAdGroupIndex() == eventPeriod.adGroupIndex
					&& ((Player) resource).getCurrentAdIndexInAdGroup() == eventPeriod.adIndexInAdGroup) {
				position = ((Player) resource).getCurrentPosition();
			}
		} else if (isCurrentWindow != 0) {
			position = ((Player) resource).getContentPosition();
		} else if (!timeline.isEmpty()) {
			// For a non-current window, the position is that window's default start, converted
			// from microseconds to milliseconds. For example, 5,000,000 us becomes 5000 ms.
			position = Util.usToMs(timeline.getWindow(windowIndex, (Window) component, 0L).defaultPositionUs);
		}
		MediaPeriodId currentPeriod = ((MediaPeriodQueueTracker) tracker).currentPlayerMediaPeriod;
		Timeline currentTimeline = ((Player) resource).getCurrentTimeline();
		int currentWindowIndex = ((Player) resource).getCurrentWindowIndex();
		long currentPosition = ((Player) resource).getCurrentPosition();
		Player player = (Player) resource;
		// The player checks the calling thread before its playback info is read for the buffered
		// duration.
		player.verifyApplicationThread();
		long bufferedDuration = Util.usToMs(player.playbackInfo.totalBufferedDurationUs);
		// The event pairs the resolved timeline, window, period and position with the player's
		// live values. A listener can see both where the event belongs and where playback actually
		// is.
		return new x2.EventTime(elapsedRealtime, timeline, windowIndex, eventPeriod, position, currentTimeline, currentWindowIndex, currentPeriod, currentPosition, bufferedDuration);
	}

	@Override
	public void onSeekProcessed() {
		// Shares flag -1 with onPlayerStateChanged.
		notifyListeners(createCurrentPlayerMediaPeriodEvent(), -1, new PluginListenerEvent(26));
	}

	/**
	 * A period with no recorded timeline is reported against Timeline.EMPTY rather than the live
	 * timeline, so its window index is not checked.
	 */
	public x2.EventTime createEventForWindow(int windowIndex, MediaPeriodId mediaPeriod) {
		Objects.requireNonNull((Player) resource);
		Timeline emptyTimeline = Timeline.EMPTY;
		if (mediaPeriod != null) {
			if (((MediaPeriodQueueTracker) tracker).mediaPeriodTimelines.get(mediaPeriod) != null) {
				// A period with a recorded timeline is delegated, so the given windowIndex is
				// ignored in favor of the index from that timeline.
				return createEventForMediaPeriod(mediaPeriod);
			}
			return createEvent(emptyTimeline, windowIndex, mediaPeriod);
		}
		Timeline timeline = ((Player) resource).getCurrentTimeline();
		// With no period, an index past the live timeline's window count is reported on
		// Timeline.EMPTY. For example, index 5 with 5 windows goes to EMPTY.
		return createEvent(windowIndex < timeline.getWindowCount() ? timeline : emptyTimeline, windowIndex, null);
	}

	@Override
	public void onLoadError(int windowIndex, MediaPeriodId mediaPeriod, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean wasCanceled) {
		// The IOException and the wasCanceled value are not stored in the event. Only the window
		// and period are used.
		notifyListeners(createEventForWindow(windowIndex, mediaPeriod), 1003, new x2.ListenerEvent(1));
	}

	public MediaPlayerController(BinaryMessenger binaryMessenger, Context context, io.flutter.view.q_2 viewService) {
		// Throws with the parameter name when the messenger is null, before any field is set.
		Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
		source = binaryMessenger;
		l6.MessageCodec codec = new l6.MessageCodec(binaryMessenger);
		io.flutter.plugin.editing.a_2 channelCodec = new io.flutter.plugin.editing.a_2(codec, 6);
		// Outgoing messages pass through a chain: the messenger is wrapped in a MessageCodec, then
		// in a_2 with selector 6, then in a ChannelSink.
		sink = new ChannelSink(channelCodec);
		v4.PluginSettings settings = new v4.PluginSettings(4, false);
		// Field b is forced to false after construction.
		settings.b = false;
		tracker = settings;
		worker = new a3.PluginWorker(this);
		// The context stored here is what getLifecycleOwner and runOnMainThread read. resource
		// stays null and component stays null until getLazyHandler creates it.
		secondaryState = context;
		primaryState = viewService;
	}

	public MediaPlayerController(w3.Clock clock) {
		Objects.requireNonNull(clock);
		this.source = clock;
		// When the calling thread has no looper, the listener set is bound to the main looper
		// instead. setPlayer can later move it to another looper.
		Looper looper = Looper.myLooper();
		Looper eventLooper = looper == null ? Looper.getMainLooper() : looper;
		x2.ListenerEvent iterationEvent = new x2.ListenerEvent(10);
		secondaryState = new Y5.ListenerSet(eventLooper, clock, iterationEvent);
		sink = new Period();
		component = new Window();
		MediaPeriodQueueTracker queue = new MediaPeriodQueueTracker();
		// The queue and sink share one Period object, so period lookups in the queue and in
		// createEventForMediaPeriod reuse the same scratch instance.
		queue.period = sink;
		queue.mediaPeriodQueue = b4.ArrayImmutableList.EMPTY;
		// The queue starts with an empty list and an empty map. This lets setPlayer's state check
		// pass and makes period lookups fall back to the player until timelines are recorded.
		queue.mediaPeriodTimelines = ImmutableMap.EMPTY;
		tracker = queue;
		primaryState = new SparseArray<>();
	}
}
