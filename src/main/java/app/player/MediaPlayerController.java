package app.player;

import A2.i_2;

import K6.l_2;

import N0.g_2;

import Y2.E_2;
import Y2.c0_2;
import Y2.q_2;
import Y2.x_2;
import Y2.z_2;

import android.app.Activity;
import android.content.Context;
import android.media.AudioRecord;
import android.media.audiofx.AudioEffect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import b4.I_2;
import b4.e0_2;

import com.google.android.gms.internal.measurement.F1_2;

import h6.f_2;
import h6.m_2;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import app.camera.jpeg.b0_2;
import app.camera.jpeg.d_2;
import app.camera.jpeg.p_2;

import m.G_2;

import n4.o_2;

import v4.h_2;

import w2.K_2;
import w2.X_2;
import w2.Y_2;
import w2.Z_2;
import w2.a0_2;
import w2.l0_2;
import w2.m0_2;
import w2.n0_2;
import w2.p0_2;
import w2.s_2;

import w3.e;
import w3.r;

import x.n_2;

/**
 * Several unrelated roles share this class, so its state fields are typed as Object
 * and cast where used; each constructor sets the fields its role needs.
 */
public final class MediaPlayerController implements Z_2, E_2, i_2 {
	public boolean flag;
	public final Object source;
	public final Object sink;
	public final Object primaryState;
	public Object secondaryState;
	public Object resource;
	public Object worker;
	public Object tracker;
	public Object component;

	/**
	 * This is the recorder role. markReady opens the semaphore, which starts with no permits.
	 * isPrepared also needs tracker to be set.
	 */
	public MediaPlayerController(F5.b_2 config, G4.b_2 callbacks) {
		this.source = config;
		this.sink = callbacks;
		primaryState = new AtomicBoolean(false);
		secondaryState = new AtomicBoolean(false);
		resource = new Semaphore(0);
		worker = Executors.newSingleThreadExecutor();
	}

	@Override
	public void A(a0_2 oldPosition, a0_2 newPosition, int reason) {
		// Reason 1 clears flag; then the queue's e period is recomputed from the player.
		if (reason == 1) {
			flag = false;
		}
		s_2 player = (s_2) resource;
		// Throws NullPointerException if no player has been set.
		player.getClass();
		o_2 queue = (o_2) tracker;
		queue.e = o_2.d(player, (I_2) queue.c, (z_2) queue.f, (l0_2) queue.a_3);
		notifyListeners(getCurrentState(), 11, new x2.b_2(22));
	}

	@Override
	public void B(w2.i_2 error) {
		x_2 periodSource;
		x2.a_2 event;
		// Errors that carry a period source are reported against that period; all others fall back
		// to the current period. v applies the same rule.
		if (error instanceof w2.i_2 && (periodSource = error.E) != null) {
			event = createEventForMediaPeriod(new z_2(periodSource));
		} else {
			event = getCurrentState();
		}
		notifyListeners(event, 10, new x2.b_2(16));
	}

	@Override
	public void C(c0_2 groups, t3.s_2 selections) {
		notifyListeners(getCurrentState(), 2, new x2.b_2(23));
	}

	@Override
	public void D(int windowIndex, z_2 mediaPeriod, q_2 loadInfo, g_2 loadData) {
		notifyListeners(createEventForWindow(windowIndex, mediaPeriod), 1000, new x2.c_2(1));
	}

	@Override
	public void E(X_2 value) {
		notifyListeners(getCurrentState(), 12, new h_2(22));
	}

	@Override
	public void F(K_2 metadata) {
		notifyListeners(getCurrentState(), 14, new h_2(21));
	}

	@Override
	public void G(O2.c_2 cues) {
		notifyListeners(getCurrentState(), 28, new x2.b_2(29));
	}

	public x2.a_2 createCurrentMediaPeriodEvent() {
		return createEventForMediaPeriod((z_2) ((o_2) tracker).b);
	}

	@Override
	public void I(Y_2 parameters) {
		notifyListeners(getCurrentState(), 13, new x2.b_2(4));
	}

	public m_2 getLazyHandler() {
		// Created on first use and reused afterwards.
		if ((l6.s_2) component == null) {
			component = new l6.s_2(this);
		}
		l6.s_2 handler = (l6.s_2) component;
		L6.i_2.b(handler);
		return handler;
	}

	public androidx.lifecycle.q_2 getLifecycleOwner() {
		Context context = (Context) secondaryState;
		if (context instanceof androidx.lifecycle.q_2) {
			return (androidx.lifecycle.q_2) context;
		}
		if (context instanceof Activity) {
			return new b0_2((Activity) context);
		}
		// Returns null when the context is neither a lifecycle owner nor an Activity.
		return null;
	}

	public l6.g_2 createTrackSelectionHandler() {
		return new l6.g_2(this, 1);
	}

	public d_2 createPositionHandler() {
		return new d_2(this, 1);
	}

	@Override
	public void N(int volume, boolean muted) {
		notifyListeners(getCurrentState(), 30, new x2.b_2(28));
	}

	public l6.g_2 createDrmHandler() {
		return new l6.g_2(this, 2);
	}

	public l6.g_2 createMetadataHandler() {
		return new l6.g_2(this, 12);
	}

	public l6.g_2 createBufferHandler() {
		return new l6.g_2(this, 3);
	}

	public l6.g_2 createSourceHandler() {
		return new l6.g_2(this, 5);
	}

	public d_2 createStreamHandler() {
		return new d_2(this, 12);
	}

	public d_2 createErrorHandler() {
		return new d_2(this, 4);
	}

	public l6.g_2 createRendererHandler() {
		return new l6.g_2(this, 6);
	}

	public d_2 createTimelineHandler() {
		return new d_2(this, 7);
	}

	public l6.g_2 createSubtitleHandler() {
		return new l6.g_2(this, 7);
	}

	public l6.g_2 createCueHandler() {
		return new l6.g_2(this, 8);
	}

	public d_2 createLoadHandler() {
		return new d_2(this, 10);
	}

	public l6.g_2 createVideoHandler() {
		return new l6.g_2(this, 16);
	}

	@Override
	public void a(int repeatMode) {
		notifyListeners(getCurrentState(), 6, new x2.b_2(17));
	}

	public boolean isPrepared() {
		return (J5.a_2) tracker != null && ((AtomicBoolean) primaryState).get();
	}

	@Override
	public void b(int reason) {
		s_2 player = (s_2) resource;
		player.getClass();
		o_2 queue = (o_2) tracker;
		queue.e = o_2.d(player, (I_2) queue.c, (z_2) queue.f, (l0_2) queue.a_3);
		// Also passes the player's new timeline to the queue, which A does not do.
		queue.h(player.P());
		notifyListeners(getCurrentState(), 0, new x2.b_2(25));
	}

	public void markReady() {
		((AtomicBoolean) primaryState).set(true);
		((AtomicBoolean) secondaryState).set(false);
		((Semaphore) resource).release();
		((M5.a_2) ((G4.b_2) sink).a).a(1);
	}

	@Override
	public void c(boolean shuffleModeEnabled) {
		notifyListeners(getCurrentState(), 3, new x2.c_2(7));
	}

	public void runOnMainThread(l6.a0_2 task) {
		Context context = (Context) secondaryState;
		if (context instanceof Activity) {
			((Activity) context).runOnUiThread(task);
			return;
		}
		// Posting always queues the task, even when called on the main thread.
		new Handler(Looper.getMainLooper()).post(task);
	}

	@Override
	public void d(int windowIndex, z_2 mediaPeriod, q_2 loadInfo, g_2 loadData) {
		notifyListeners(createEventForWindow(windowIndex, mediaPeriod), 1001, new h_2(23));
	}

	/**
	 * A null format throws NullPointerException at the switch. Unlisted names leave the labelled
	 * block and reach the throw.
	 */
	public n_2 createDecoderForFormat() throws Exception {
		String format = ((F5.b_2) source).b;
		knownFormat: {
			switch (format) {
				case "aacEld":
					break;
				case "pcm16bits":
					return new K5.c_2(3);
				case "wav":
					return new K5.d_2(3);
				case "flac":
					return new K5.b_2(2);
				case "opus":
					return new K5.b_2(3);
				case "aacHe":
					break;
				case "aacLc":
					break;
				case "amrNb":
					return new K5.b_2(0);
				case "amrWb":
					return new K5.b_2(1);
				default:
					break knownFormat;
			}
			// All AAC variants share the same encoder setup.
			K5.a_2 encoder = new K5.a_2(3);
			encoder.D = 44100;
			encoder.E = 2;
			encoder.F = 2;
			return encoder;
		}
		throw new Exception("Unknown format: ".concat(format));
	}

	@Override
	public void e(boolean isLoading) {
		notifyListeners(createCurrentMediaPeriodEvent(), 23, new x2.c_2(6));
	}

	/**
	 * Keeps only the latest event per flag, so an earlier event with the same flag is overwritten.
	 * This includes -1, which h and x share. The event is stored before dispatch.
	 */
	public void notifyListeners(x2.a_2 event, int eventFlag, e listenerEvent) {
		((SparseArray) primaryState).put(eventFlag, event);
		((Y5.d_2) secondaryState).i(eventFlag, listenerEvent);
	}

	public x2.a_2 getCurrentState() {
		return createEventForMediaPeriod((z_2) ((o_2) tracker).e);
	}

	/**
	 * Swapping players is allowed only while none is set or the queue's c list is empty. The new
	 * dispatcher reuses the old listener set, so registered listeners carry over to the new
	 * looper.
	 */
	public void setPlayer(s_2 player, Looper looper) {
		w3.a_2.k((s_2) resource == null || ((I_2) ((o_2) tracker).c).isEmpty());
		player.getClass();
		resource = player;
		worker = ((w3.n_2) source).a(looper, null);
		Y5.d_2 dispatcher = (Y5.d_2) secondaryState;
		G_2 finishedEvent = new G_2(this, player);
		secondaryState = new Y5.d_2((CopyOnWriteArraySet) dispatcher.e, looper, (w3.n_2) dispatcher.b, finishedEvent);
	}

	@Override
	public void g(List cues) {
		notifyListeners(getCurrentState(), 27, new x2.b_2(14));
	}

	/**
	 * Order matters. The recorder is stopped, then released along with its effects, before the
	 * writer is closed and callbacks run. Any exception is passed to callbacks.j, and the steps
	 * after it are skipped.
	 */
	public void releaseResources() {
		G4.b_2 callbacks = (G4.b_2) this.sink;
		try {
			F5.a_2 recorder = (F5.a_2) component;
			if (recorder != null) {
				AudioRecord audioRecord = recorder.a;
				try {
					// State 3 is AudioRecord's recording state; stop() is called only then.
					if (audioRecord.getRecordingState() == 3) {
						audioRecord.stop();
					}
				} catch (IllegalStateException ignored) {
					// Stop failures are ignored; the recorder is released below.
				}
			}
			F5.a_2 recorderToRelease = (F5.a_2) component;
			if (recorderToRelease != null) {
				recorderToRelease.a.release();
				AudioEffect firstEffect = recorderToRelease.b;
				if (firstEffect != null) {
					firstEffect.release();
				}
				AudioEffect secondEffect = recorderToRelease.c;
				if (secondEffect != null) {
					secondEffect.release();
				}
				AudioEffect thirdEffect = recorderToRelease.d;
				if (thirdEffect != null) {
					thirdEffect.release();
				}
			}
			component = null;
			J5.a_2 writer = (J5.a_2) tracker;
			if (writer != null) {
				writer.a();
			}
			tracker = null;
			if (flag) {
				F1_2.j(((F5.b_2) source).a);
			}
			F5.b_2 config = (F5.b_2) callbacks.e;
			if (config != null && config.j) {
				callbacks.a(false);
			}
			l_2 resultCallback = (l_2) callbacks.f;
			if (resultCallback != null) {
				F5.b_2 currentConfig = (F5.b_2) callbacks.e;
				// Receives config.a, or null when no config is set. f is cleared next so the
				// callback is never run twice.
				resultCallback.c(currentConfig != null ? currentConfig.a : null);
			}
			callbacks.f = null;
			((M5.a_2) callbacks.a).a(2);
		} catch (Exception error) {
			callbacks.j(error);
		}
	}

	@Override
	public void h(int reason, boolean suppressed) {
		notifyListeners(getCurrentState(), -1, new h_2(24));
	}

	@Override
	public void i(int volume, boolean muted) {
		notifyListeners(getCurrentState(), 5, new x2.b_2(9));
	}

	@Override
	public void j(float volume) {
		notifyListeners(createCurrentMediaPeriodEvent(), 22, new x2.b_2(26));
	}

	@Override
	public void k(int state) {
		notifyListeners(getCurrentState(), 4, new x2.b_2(7));
	}

	@Override
	public void l(int windowIndex, z_2 mediaPeriod, q_2 loadInfo, g_2 loadData) {
		notifyListeners(createEventForWindow(windowIndex, mediaPeriod), 1002, new x2.c_2(8));
	}

	@Override
	public void m(int width, int height) {
		notifyListeners(createCurrentMediaPeriodEvent(), 24, new h_2(29));
	}

	@Override
	public void n(int windowIndex, z_2 mediaPeriod, g_2 loadData) {
		notifyListeners(createEventForWindow(windowIndex, mediaPeriod), 1005, new x2.b_2(21));
	}

	@Override
	public void o(boolean enabled) {
		notifyListeners(getCurrentState(), 7, new x2.c_2(9));
	}

	@Override
	public void p(w2.h_2 value) {
		notifyListeners(getCurrentState(), 29, new x2.b_2(27));
	}

	@Override
	public void q(x3.m_2 size) {
		notifyListeners(createCurrentMediaPeriodEvent(), 25, new x2.c_2(2));
	}

	@Override
	public void r(int windowIndex, z_2 mediaPeriod, g_2 loadData) {
		notifyListeners(createEventForWindow(windowIndex, mediaPeriod), 1004, new h_2(27));
	}

	@Override
	public void s(w2.I_2 item, int reason) {
		notifyListeners(getCurrentState(), 1, new x2.b_2(3));
	}

	@Override
	public void t(p0_2 value) {
		notifyListeners(getCurrentState(), 2, new x2.b_2(0));
	}

	/**
	 * Looks up the timeline recorded for this period in the queue's map. If it is found, the
	 * window comes from that timeline. Otherwise the player's current window is used, and n0_2.x
	 * replaces the live timeline when the index is past its o() count.
	 */
	public x2.a_2 createEventForMediaPeriod(z_2 mediaPeriod) {
		((s_2) resource).getClass();
		n0_2 timelineAtPeriod;
		if (mediaPeriod == null) {
			timelineAtPeriod = null;
		} else {
			timelineAtPeriod = (n0_2) ((e0_2) ((o_2) tracker).d).get(mediaPeriod);
		}
		if (mediaPeriod != null && timelineAtPeriod != null) {
			return createEvent(timelineAtPeriod, timelineAtPeriod.g(mediaPeriod.a, (l0_2) sink).z, mediaPeriod);
		}
		int windowIndex = ((s_2) resource).M();
		n0_2 timeline = ((s_2) resource).P();
		return createEvent(windowIndex >= timeline.o() ? n0_2.x : timeline, windowIndex, null);
	}

	@Override
	public void v(w2.i_2 error) {
		x_2 periodSource;
		x2.a_2 event;
		if (error instanceof w2.i_2 && (periodSource = error.E) != null) {
			event = createEventForMediaPeriod(new z_2(periodSource));
		} else {
			event = getCurrentState();
		}
		notifyListeners(event, 10, new x2.b_2(2));
	}

	/**
	 * Builds one event snapshot. Both the event's own position and the player's live position are
	 * captured, so listeners can compare them. Only the role created from a clock sets component
	 * to an m0_2, so this path belongs to that role.
	 */
	public x2.a_2 createEvent(n0_2 timeline, int windowIndex, z_2 mediaPeriod) {
		z_2 eventPeriod;
		// An empty timeline drops the period, so the event never names a period the timeline
		// cannot hold.
		if (timeline.p()) {
			eventPeriod = null;
		} else {
			eventPeriod = mediaPeriod;
		}
		((w3.n_2) source).getClass();
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int isCurrentWindow;
		// Counts as current only when both the timeline equals the player's and the window index
		// matches.
		if (timeline.equals(((s_2) resource).P()) && windowIndex == ((s_2) resource).M()) {
			isCurrentWindow = 1;
		} else {
			isCurrentWindow = 0;
		}
		long position = 0L;
		// When the period's a() is true, a position is reported only if it is the current window
		// and K()/L() match the period's b and c. Any mismatch leaves it at 0.
		if (eventPeriod != null && eventPeriod.a()) {
			if (isCurrentWindow != 0 && ((s_2) resource).K() == eventPeriod.b && ((s_2) resource).L() == eventPeriod.c) {
				position = ((s_2) resource).N();
			}
		} else if (isCurrentWindow != 0) {
			position = ((s_2) resource).J();
		} else if (!timeline.p()) {
			position = r.L(timeline.m(windowIndex, (m0_2) component, 0L).J);
		}
		z_2 currentPeriod = (z_2) ((o_2) tracker).e;
		n0_2 currentTimeline = ((s_2) resource).P();
		int currentWindowIndex = ((s_2) resource).M();
		long currentPosition = ((s_2) resource).N();
		s_2 player = (s_2) resource;
		player.g0();
		long bufferedDuration = r.L(player.w0.r);
		return new x2.a_2(elapsedRealtime, timeline, windowIndex, eventPeriod, position, currentTimeline, currentWindowIndex, currentPeriod, currentPosition, bufferedDuration);
	}

	@Override
	public void x() {
		notifyListeners(getCurrentState(), -1, new h_2(26));
	}

	/**
	 * A period with no recorded timeline is reported against n0_2.x rather than the live timeline,
	 * so its window index is not checked.
	 */
	public x2.a_2 createEventForWindow(int windowIndex, z_2 mediaPeriod) {
		((s_2) resource).getClass();
		n0_2 emptyTimeline = n0_2.x;
		if (mediaPeriod != null) {
			if ((n0_2) ((e0_2) ((o_2) tracker).d).get(mediaPeriod) != null) {
				return createEventForMediaPeriod(mediaPeriod);
			}
			return createEvent(emptyTimeline, windowIndex, mediaPeriod);
		}
		n0_2 timeline = ((s_2) resource).P();
		return createEvent(windowIndex < timeline.o() ? timeline : emptyTimeline, windowIndex, null);
	}

	@Override
	public void z(int windowIndex, z_2 mediaPeriod, q_2 loadInfo, g_2 loadData, IOException error, boolean wasCanceled) {
		notifyListeners(createEventForWindow(windowIndex, mediaPeriod), 1003, new x2.b_2(1));
	}

	/**
	 * This is the plugin role. secondaryState holds the Context read by getLifecycleOwner and
	 * runOnMainThread.
	 */
	public MediaPlayerController(f_2 binaryMessenger, Context context, io.flutter.view.q_2 viewService) {
		L6.i_2.e(binaryMessenger, "binaryMessenger");
		source = binaryMessenger;
		l6.r codec = new l6.r(binaryMessenger);
		io.flutter.plugin.editing.a_2 channelCodec = new io.flutter.plugin.editing.a_2(codec, 6);
		sink = new p_2(channelCodec);
		v4.b_2 settings = new v4.b_2(4, false);
		settings.b = false;
		tracker = settings;
		worker = new a3.b_2(this);
		secondaryState = context;
		primaryState = viewService;
	}

	/**
	 * This is the event role. When the constructing thread has no looper, dispatch goes to the
	 * main looper, and primaryState holds the per-flag event cache.
	 */
	public MediaPlayerController(w3.n_2 clock) {
		clock.getClass();
		this.source = clock;
		int unusedValue = r.a;
		Looper looper = Looper.myLooper();
		// Falls back to the main looper when the calling thread has none.
		Looper eventLooper = looper == null ? Looper.getMainLooper() : looper;
		x2.b_2 iterationEvent = new x2.b_2(10);
		secondaryState = new Y5.d_2(eventLooper, clock, iterationEvent);
		sink = new l0_2();
		component = new m0_2();
		o_2 queue = new o_2();
		queue.a_3 = sink;
		b4.G_2 unusedList = I_2.y;
		queue.c = b4.Z_2.B;
		queue.d = e0_2.D;
		tracker = queue;
		primaryState = new SparseArray<>();
	}
}
