/*
 * Wraps one untyped delegate plus an integer kind and implements many callback interfaces, so one
 * class can stand in for many small adapters. Each method casts the delegate to the type it
 * expects and forwards to it. A method called on a holder whose delegate has another type fails
 * with ClassCastException. The kind is set at construction and picks the branch in the methods
 * that switch on it. The int-only constructor also uses the kind to choose which delegate to
 * create.
 */
package app.misc;

import audio.AudioSinkHolder;
import audio.DispatchTask;
import audio.EventDispatcher;

import callbacks.Registry;

import taskutil.Tasks;

import recorder.ResultCallback;

import quirks.CameraQuirkSource;
import layout.LayoutHost;
import layout.LayoutManager;
import layout.LayoutParams;

import encoder.InputBuffer;
import encoder.InputBufferQueue;

import measurement.CaptureSettings;
import measurement.ConsentLevel;
import measurement.EventLogger;
import measurement.EventSink;
import measurement.EventStore;
import measurement.HeaderMap;
import measurement.PreviewSession;

import base.LogTarget;

import connection.Clock;
import connection.InputListener;
import connection.OutputListener;
import connection.Transcoder;

import analytics.AnalyticsHost;

import connector.AnalyticsProvider;

import tasks.SettingsHandler;
import tasks.Task;

import codec.Lifecycle;

import listeners.Listener;
import listeners.ListenerHost;

import extractor.ExtractorInput;

import id3.Id3Decoder;
import id3.Id3Frames;

import metadata.Metadata;

import chunk.Chunk;
import chunk.DataSource;

import frames.Frame;
import sinks.Sink;

import util.Logger;

import drm.WidevineHelper;
import media.ClearKeyHelper;

import decoder.CryptoHolder;
import decoder.Decryptor;

import limits.RateLimiter;

import parsing.ParsableBytes;

import headers.HeaderNormalizer;

import control.Controller;

import settings.AppSettings;

import plugins.Plugin;

import reports.Reporter;

import futures.FutureListener;
import futures.FutureWrapper;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.x1_2;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import android.media.MediaCodec;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

public final class TypedHolder implements InputListener, OutputListener, AnalyticsHost, SettingsHandler, Lifecycle, FutureListener, LayoutHost, ListenerHost {
    /**
     * Picks the branch in onSuccess, onError, toString and getDrmUuid. 16 routes to a recording
     * callback, 27 marks an enum-map delegate, and 0 selects the first DRM id.
     */
    public int kind;
    /**
     * Fixed once constructed, and cast to a different type by nearly every method.
     */
    public final Object delegate;

    public TypedHolder(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Builds transport labels in a fixed order: wifi, ethernet, vpn, mobile, bluetooth. One
     * network can yield several, e.g. Wi-Fi under a VPN gives ["wifi", "vpn"].
     */
    public static ArrayList getTransportTypes(NetworkCapabilities capabilities) {
        ArrayList list = new ArrayList();
        // A null object, or one without internet capability, returns ["none"] at once, so the
        // checks below can take internet as present.
        if (capabilities == null
                || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            list.add("none");
            return list;
        }
        // Wi-Fi Aware is reported under the same "wifi" label as Wi-Fi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            list.add("wifi");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            list.add("ethernet");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            list.add("vpn");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            list.add("mobile");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            list.add("bluetooth");
        }
        // Internet capability is known to be present here, so an empty list means only unlisted
        // transports were found, and it becomes ["other"].
        if (list.isEmpty()
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            list.add("other");
        }
        if (list.isEmpty()) {
            list.add("none");
        }
        return list;
    }

    /**
     * Always logs the error first. It then reaches the delegate's event dispatcher and posts a
     * task carrying the error and code 4 on its handler. With no handler, the error is only
     * logged.
     */
    public void reportSinkError(Exception error) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", error);
        EventDispatcher dispatcher = ((AudioSinkHolder) delegate).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new DispatchTask(dispatcher, error, 4));
        }
    }

    /**
     * Gives the child's bottom plus its decoration inset and bottom margin, e.g. bottom 200, inset
     * 8 and margin 4 give 212. The null check only asserts that a delegate is present.
     */
    @Override // layout.LayoutHost
    public int getViewBottomEdge(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        Objects.requireNonNull((LayoutManager) delegate);
        return view.getBottom() + layoutParams.insets.bottom + layoutParams.bottomMargin;
    }

    /**
     * Peeks through back-to-back ID3 tags at the current input position and decodes only the
     * first. It then leaves the peek position just past all of them. Returns null when no tag
     * starts here. The delegate must be a byte buffer of at least 10 bytes.
     */
    public Metadata readId3Metadata(ExtractorInput input, Id3Frames frames) {
        ParsableBytes scratch = (ParsableBytes) delegate;
        Metadata metadata = null;
        int totalSize = 0;

        while (true) {
            try {
                if (false) {
                    throw (EOFException) null;
                }
                // Peeks the fixed 10-byte tag header into scratch. Running out of input ends the
                // scan instead of failing the call.
                input.peekFully(scratch.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }

            // Rewinds scratch so every pass reads its header from the first byte.
            scratch.setPosition(0);
            // 4801587 is 0x494433, the "ID3" tag
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }

            // Skips the two version bytes and the flags byte, so the next read starts at the size
            // field.
            scratch.skipBytes(3);
            int size = scratch.readSize();
            // The size field excludes the 10-byte header, so the whole tag spans size + 10, e.g. a
            // 1000-byte body gives 1010.
            int frameSize = size + 10;

            // The first tag is rebuilt in one array: its header is copied from scratch and its
            // body is peeked in after it, then the array is decoded.
            if (metadata == null) {
                byte[] frame = new byte[frameSize];
                System.arraycopy(scratch.data, 0, frame, 0, 10);
                input.peekFully(frame, 10, size, false);
                metadata = new Id3Decoder(frames).decode(frame, frameSize);
            } else {
                // Later tags are not decoded; the peek position just moves past their bodies.
                input.advancePeekPosition(size, false);
            }

            // Sums the span of every tag seen, e.g. tags of 1010 and 60 bytes give 1070.
            totalSize += frameSize;
        }

        // The last header peek moved the position 10 bytes past the tags. Resetting and advancing
        // by the total leaves peeking right after the last tag.
        input.peekPosition = 0;
        input.advancePeekPosition(totalSize, false);
        return metadata;
    }

    /**
     * Both branches return false, so the answer is false for every kind.
     */
    public boolean isSupported() {
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    public void onInput(Sample sample) {
    }

    public void onOutput(Chunk chunk) {
    }

    public boolean hasFeature(String feature) {
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * Subtracts one from eventType to choose a sink: 1 is verbose, 2 error, 4 debug, 5 warning,
     * and any other value, such as 3, is info. For errors and warnings, fromService picks the
     * service sink; otherwise external picks the plain sink over the internal one.
     */
    public void logEvent(int eventType, String message, List list, boolean fromService, boolean external) {
        EventSink sink;
        int i = eventType - 1;
        LogTarget logger = (EventLogger) delegate;

        if (i != 0) {
            if (i != 1) {
                if (i != 3) {
                    if (i != 4) {
                        // Every branch repeats the initialization check on the capture settings
                        // before it reads a sink from them.
                        CaptureSettings settings = ((EventStore) logger.host).captureSettings;
                        EventStore.checkInitialized(settings);
                        sink = settings.infoSink;
                    } else if (fromService) {
                        CaptureSettings settings = ((EventStore) logger.host).captureSettings;
                        EventStore.checkInitialized(settings);
                        sink = settings.serviceWarningSink;
                    } else if (!external) {
                        CaptureSettings settings = ((EventStore) logger.host).captureSettings;
                        EventStore.checkInitialized(settings);
                        sink = settings.internalWarningSink;
                    } else {
                        CaptureSettings settings = ((EventStore) logger.host).captureSettings;
                        EventStore.checkInitialized(settings);
                        sink = settings.warningSink;
                    }
                } else {
                    CaptureSettings settings = ((EventStore) logger.host).captureSettings;
                    EventStore.checkInitialized(settings);
                    sink = settings.debugSink;
                }
            } else if (fromService) {
                CaptureSettings settings = ((EventStore) logger.host).captureSettings;
                EventStore.checkInitialized(settings);
                sink = settings.serviceErrorSink;
            } else if (!external) {
                CaptureSettings settings = ((EventStore) logger.host).captureSettings;
                EventStore.checkInitialized(settings);
                sink = settings.internalErrorSink;
            } else {
                CaptureSettings settings = ((EventStore) logger.host).captureSettings;
                EventStore.checkInitialized(settings);
                sink = settings.errorSink;
            }
        } else {
            CaptureSettings settings = ((EventStore) logger.host).captureSettings;
            EventStore.checkInitialized(settings);
            sink = settings.verboseSink;
        }

        // Dispatches on argument count. One, two or three values are passed along; none, or more
        // than three, logs only the message, e.g. four values log the message alone.
        int size = list.size();
        if (size == 1) {
            Object value = list.get(0);
            // This call takes the value first and the message second, the reverse of the other
            // calls.
            sink.logOne(value, message);
        } else if (size == 2) {
            Object p1 = list.get(0);
            Object p2 = list.get(1);
            sink.logTwo(message, p1, p2);
        } else if (size != 3) {
            sink.log(message);
        } else {
            Object p1 = list.get(0);
            Object p2 = list.get(1);
            Object p3 = list.get(2);
            sink.logThree(message, p1, p2, p3);
        }
    }

    /**
     * Turns a numeric consent source into a level and stores it for the session in the enum-map
     * delegate, replacing any earlier entry. Both -20 and 0 give API, and any unlisted value, e.g.
     * 10, gives UNSET.
     */
    public void setConsentStatus(PreviewSession previewSession, int value) {
        ConsentLevel level;
        switch (value) {
            case -30:
                level = ConsentLevel.TCF;
                break;
            case -20:
            case 0:
                level = ConsentLevel.API;
                break;
            case -10:
                level = ConsentLevel.MANIFEST;
                break;
            case 30:
                level = ConsentLevel.INITIALIZATION;
                break;
            default:
                level = ConsentLevel.UNSET;
                break;
        }
        @SuppressWarnings("unchecked")
        EnumMap<PreviewSession, ConsentLevel> map = (EnumMap<PreviewSession, ConsentLevel>) delegate;
        map.put(previewSession, level);
    }

    /**
     * Forwards the bundle to the provider delegate under fixed origin and event-name strings.
     */
    @Override
    public void logExposure(Bundle bundle) {
        ((AnalyticsProvider) delegate).logEvent("clx", "_ae", bundle);
    }

    /**
     * Stores the level as given, without the numeric mapping of setConsentStatus.
     */
    public void setStatus(PreviewSession previewSession, ConsentLevel consentLevel) {
        @SuppressWarnings("unchecked")
        EnumMap<PreviewSession, ConsentLevel> map = (EnumMap<PreviewSession, ConsentLevel>) delegate;
        map.put(previewSession, consentLevel);
    }

    @Override
    public void onStart() {
    }

    /**
     * Hands the bundle straight to MediaCodec.setParameters on the codec delegate.
     */
    @Override
    public void applyParameters(Bundle bundle) {
        ((MediaCodec) delegate).setParameters(bundle);
    }

    /**
     * Kind 16 ignores the result and finalizes the recording with its stored pending error. Any
     * other kind requires an InputBuffer result. That buffer is stamped with the current time,
     * marked end of stream and submitted, and a follow-up callback is then attached.
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 16: {
                F1_2.g("Recorder", "Encodings end successfully.");
                ResultCallback callback = (ResultCallback) delegate;
                callback.finalizeRecording(callback.pendingError);
                break;
            }
            default:
                InputBuffer buffer = (InputBuffer) result;
                InputBufferQueue queue = (InputBufferQueue) delegate;
                // Only asserts that the queue has a time source; the stamp itself comes from
                // Clock.now().
                Objects.requireNonNull(queue.timeSource);
                long now = Clock.now();

                // A buffer that is already closed cannot be stamped, so this throws
                // IllegalStateException before anything changes.
                if (buffer.closed.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                x1_2.d(now >= 0L);
                buffer.timestamp = now;

                // Checked again before end of stream is set and the buffer is submitted.
                if (buffer.closed.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                buffer.endOfStream = true;
                buffer.submit();

                // Passes this holder and 22 to a Registry used as the callback on the buffer's
                // future, run on the queue's executor.
                FutureWrapper.addCallback(FutureWrapper.wrap(buffer.future), new Registry(this, 22), queue.executor);
                break;
        }
    }

    /**
     * Queues a filled input buffer at offset 0 with the given size, timestamp and flags.
     */
    @Override
    public void queueInput(int index, int size, long timeUs, int flags) {
        ((MediaCodec) delegate).queueInputBuffer(index, 0, size, timeUs, flags);
    }

    @Override
    public void forwardEvent(Frame frame) {
        ((Sink) delegate).onFrame(frame);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void flush() {
    }

    /**
     * An error code of 0 counts as success and connects with a null first argument and the
     * transcoder's scopes. Any other code goes to the transcoder's output listener, or is dropped
     * when there is none.
     */
    @Override
    public void dispatchEvent(Frame frame) {
        boolean success = frame.errorCode == 0;
        Transcoder transcoder = (Transcoder) delegate;

        if (success) {
            transcoder.connect(null, transcoder.getScopes());
        } else {
            OutputListener outputListener = transcoder.outputListener;
            if (outputListener != null) {
                outputListener.forwardEvent(frame);
            }
        }
    }

    @Override
    public void setListener(Listener listener) {
        ((Controller) delegate).listener = listener;
    }

    /**
     * Like queueInput, but passes the holder's crypto info so the codec receives an encrypted
     * sample. The offset is again 0.
     */
    @Override
    public void queueEncryptedInput(int index, CryptoHolder cryptoHolder, long timeUs, int flags) {
        MediaCodec.CryptoInfo info = cryptoHolder.cryptoInfo;
        ((MediaCodec) delegate).queueSecureInputBuffer(index, 0, info, timeUs, flags);
    }

    /**
     * Kind 16 requires an in-progress recording and finalizes it with code 8 when there is no
     * audio source, otherwise 6. Other kinds report the failure to the buffer queue with code 0.
     */
    @Override
    public void onError(Throwable error) {
        switch (kind) {
            case 16: {
                ResultCallback callback = (ResultCallback) delegate;
                x1_2.m("In-progress recording shouldn't be null", callback.inProgressRecording != null);
                Objects.requireNonNull(callback.inProgressRecording);
                F1_2.g("Recorder", "Encodings end with error: " + error);
                boolean noAudioSource = callback.audioSource == null;
                int code = noAudioSource ? 8 : 6;
                callback.finalizeRecording(code);
                break;
            }
            default:
                ((InputBufferQueue) delegate).reportError(0, "Unable to acquire InputBuffer.", error);
                break;
        }
    }

    @Override
    public void clearListener() {
        ((Controller) delegate).listener = null;
    }

    public void onSample(Sample sample) {
    }

    public void onData(Chunk chunk) {
    }

    /**
     * Gives the lowest usable y inside the parent, e.g. height 800 and bottom padding 16 give 784.
     */
    @Override
    public int getParentBottom() {
        LayoutManager manager = (LayoutManager) delegate;
        return manager.height - manager.getPaddingBottom();
    }

    /**
     * Trims the name and the value, normalizes the name, then stores the pair. A null name or
     * value throws NullPointerException from trim.
     */
    public void addHeader(String name, String value) {
        String normalized = HeaderNormalizer.normalize(name.trim());
        String trimmed = value.trim();
        HeaderMap headerMap = (HeaderMap) delegate;
        headerMap.put(normalized, trimmed);
    }

    /**
     * Gives the child's top minus its inset and top margin, e.g. top 100, inset 8 and margin 4
     * give 88.
     */
    @Override
    public int getViewTopEdge(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        Objects.requireNonNull((LayoutManager) delegate);
        return view.getTop() - layoutParams.insets.top - layoutParams.topMargin;
    }

    /**
     * Lines without a colon are skipped silently. "CSeq: 2" adds the name "CSeq" with the value
     * "2".
     */
    public void parseHeaders(List list) {
        for (int i = 0; i < list.size(); i++) {
            String header = (String) list.get(i);
            // Drops at most one whitespace after the first colon. The limit of 2 keeps later
            // colons in the value, so "Host: a:80" keeps "a:80".
            String[] parts = header.split(":\\s?", 2);
            if (parts.length == 2) {
                addHeader(parts[0], parts[1]);
            }
        }
    }

    /**
     * With null settings it logs a warning and sends nothing. Otherwise it readies the reporter,
     * sends cached reports on its background executor and completes the unsent-reports result.
     * Both paths return an already completed task.
     */
    @Override
    public Task handleSettings(Object result) {
        AppSettings appSettings = (AppSettings) result;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }

        Plugin plugin = (Plugin) delegate;
        Reporter reporter = (Reporter) plugin.reporter;
        Reporter.ensureReady(reporter);
        Reporter current = (Reporter) plugin.reporter;
        current.reportingCoordinator.sendReports(current.backgroundWorker.executor, null);
        current.unsentReports.setResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public void shutdown() {
    }

    public Decryptor getDefaultFormat() {
        return null;
    }

    /**
     * Kind 27 builds "1" followed by each session's level code in enum declaration order, with
     * missing sessions counted as UNSET. Other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 27:
                StringBuilder sb = new StringBuilder("1");
                for (PreviewSession session : PreviewSession.values()) {
                    @SuppressWarnings("unchecked")
                    EnumMap<PreviewSession, ConsentLevel> map =
                            (EnumMap<PreviewSession, ConsentLevel>) delegate;
                    ConsentLevel level = map.get(session);
                    if (level == null) {
                        level = ConsentLevel.UNSET;
                    }
                    sb.append(level.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public Config getConfig() {
        return (Config) delegate;
    }

    public DataSource getSource() {
        return (DataSource) delegate;
    }

    /**
     * Kind 0 gives WidevineHelper's id, and every other kind gives ClearKeyHelper's.
     */
    public UUID getDrmUuid() {
        switch (kind) {
            case 0:
                return WidevineHelper.uuid;
            default:
                return ClearKeyHelper.uuid;
        }
    }

    @Override // layout.LayoutHost
    public View getChildView(int index) {
        return ((LayoutManager) delegate).getChildAt(index);
    }

    /**
     * Both branches return 1, so the count is 1 for every kind.
     */
    public int getTrackCount() {
        switch (kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Together with getParentBottom, this bounds where children may sit vertically.
     */
    @Override // layout.LayoutHost
    public int getParentTop() {
        return ((LayoutManager) delegate).getPaddingTop();
    }

    /**
     * Copies the entries into a fresh map keyed by PreviewSession, so later puts on either map do
     * not show in the other. Keys of another type throw ClassCastException.
     */
    public TypedHolder(EnumMap enumMap) {
        kind = 27;
        delegate = new EnumMap(PreviewSession.class);
        ((EnumMap<PreviewSession, ConsentLevel>) delegate).putAll(enumMap);
    }

    /**
     * Creates the delegate the kind needs. Any unlisted kind, including 0, gets a 10-byte buffer,
     * which matches the header size that readId3Metadata peeks.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                delegate = new RateLimiter(5, 1.0f, false, 0);
                break;
            case 12:
                delegate = new SparseArray();
                break;
            case 17:
                delegate = new HeaderMap(12, false);
                break;
            case 26:
                // The true flag orders entries by access rather than by insertion, so reading an
                // entry moves it to the end.
                delegate = new LinkedHashMap(0, 0.75f, true);
                break;
            case 27:
                delegate = new EnumMap(PreviewSession.class);
                break;
            default:
                delegate = new ParsableBytes(10);
                break;
        }
    }

    /**
     * Kind 3 stores whatever the source returns when asked for the JPEG metadata quirk class.
     */
    public TypedHolder(CameraQuirkSource quirkSource) {
        kind = 3;
        IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) quirkSource.getQuirk(IncorrectJpegMetadataQuirk.class);
        delegate = quirk;
    }

    /**
     * Builds a kind-17 header holder pre-filled with User-Agent and CSeq, and adds Session only
     * when it is non-null.
     */
    public TypedHolder(String userAgent, int sequence, String session) {
        this(17);
        addHeader("User-Agent", userAgent);
        // The sequence is stored as decimal text, e.g. 3 becomes "3".
        addHeader("CSeq", String.valueOf(sequence));
        if (session != null) {
            addHeader("Session", session);
        }
    }
}
