/*
 * Robolectric tests for TypedHolder, which is built around many unrelated delegates (network
 * capabilities, an audio sink, a layout manager, loggers, codecs, recorders and more) or from
 * plain values. Each test builds one holder, calls one of its methods and checks either the return
 * value or side effects gathered into local lists. Tests that post work to a Handler idle the main
 * looper before asserting. The only state shared between tests is Robolectric's static shadows,
 * such as ShadowLog and ShadowBuild.
 */
package app.misc;

import static measurement.PreviewSession.*;
import static org.junit.Assert.*;

import android.media.MediaCodec;
import android.net.NetworkCapabilities;
import android.os.*;
import audio.*;
import com.google.android.gms.common.api.Status;
import connection.*;
import encoder.*;
import extractor.ExtractorInput;
import frames.Frame;
import java.util.*;
import layout.*;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import reports.*;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    /**
     * Wraps a delegate with 0 as the second constructor argument; recorderEnd needs 16 there, so
     * it calls the constructor itself.
     */
    private static TypedHolder th(Object d) {
        return new TypedHolder(d, 0);
    }

    @Test
    public void transportLabels() {
        // Null capabilities give ["none"], and capabilities with no transport give ["other"]. The
        // last assertion expects wifi before vpn even though type 4 was added before type 1.
        assertEquals(List.of("none"), TypedHolder.getTransportTypes(null));
        var caps = new NetworkCapabilities.Builder().addCapability(12);
        assertEquals(List.of("other"), TypedHolder.getTransportTypes(caps.build()));
        assertEquals(List.of("wifi", "vpn"), TypedHolder.getTransportTypes(caps.addTransportType(4).addTransportType(1).build()));
    }

    @Test
    public void sinkError() {
        var got = new ArrayList<>();
        var e = new Exception();
        th(new AudioSinkHolder(new EventDispatcher(new Handler(Looper.getMainLooper()), got::add))).reportSinkError(e);
        // The two dispatchers differ only in their handler, and the list ends up holding e once,
        // so exactly one of the two reports reaches the listener.
        th(new AudioSinkHolder(new EventDispatcher(null, got::add))).reportSinkError(e);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(e), got);
    }

    @Test
    public void layoutEdges() {
        var m = new LayoutManager(RuntimeEnvironment.getApplication());
        m.setPadding(0, 16, 0, 16);
        m.layout(0, 0, 100, 200);
        var v = new android.view.View(m.getContext());
        var p = new LayoutParams(1, 1);
        p.insets.set(0, 4, 0, 4);
        p.setMargins(0, 8, 0, 8);
        v.setLayoutParams(p);
        v.layout(0, 50, 1, 100);
        var h = th(m);
        // Edges include the view's inset and its margin: bottom 100 + 4 + 8 = 112 and top 50 - 4 -
        // 8 = 38. The parent edges subtract the 16 px padding from the 0..200 layout, giving 16
        // and 184.
        assertEquals(112, h.getViewBottomEdge(v));
        assertEquals(38, h.getViewTopEdge(v));
        m.addView(v);
        assertSame(v, h.getChildView(0));
        assertEquals(16, h.getParentTop());
        assertEquals(184, h.getParentBottom());
    }

    @Test
    public void id3Peek() {
        // A 10-byte ID3 header with size 100, followed by one TIT2 frame holding "Hi". A second
        // copy with size 50 is written at offset 110, right after the first tag's 10 + 100 bytes.
        byte[] tag = {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 100, 'T', 'I', 'T', '2', 0, 0, 0, 2, 0, 0, 'H', 'i'};
        var b = java.nio.ByteBuffer.allocate(180).put(tag);
        tag[9] = 50;
        var in = new ExtractorInput(b.position(110).put(tag).array());
        assertArrayEquals("Hi".getBytes(), new TypedHolder(0).readId3Metadata(in, id -> true).frames.get("TIT2"));
        // Peeking runs through both tags: 110 + 10 + 50 = 170. The id -> true filter accepts every
        // frame.
        assertEquals(170, in.peekPosition);
        in = new ExtractorInput(new byte[20]);
        // Twenty zero bytes hold no tag, so the result is null and the peek position stays at 0.
        assertNull(new TypedHolder(0).readId3Metadata(in, id -> true));
        assertEquals(0, in.peekPosition);
    }

    @Test
    public void logRouting() throws Exception {
        var store = new EventStore();
        store.captureSettings = new CaptureSettings();
        // Every public CaptureSettings field gets a sink named after that field, so each sink's
        // log tag is the name checked below.
        for (var f : CaptureSettings.class.getFields()) {
            f.set(store.captureSettings, new EventSink(4, f.getName()));
        }
        var logger = new EventLogger();
        logger.host = store;
        var h = th(logger);
        // type, fromService, external, argument count, sink
        for (var r : ("2tt1serviceErrorSink 2ff2internalErrorSink 2ft3errorSink 5tt4serviceWarningSink "
                + "5ff0internalWarningSink 5ft1warningSink 1tt1verboseSink 4tt1debugSink 3tt1infoSink").split(" ")) {
            // Digit 0 is the event type, the letters at 1 and 2 are fromService and external,
            // digit 3 is the argument count, and the rest is the sink name. The data routes
            // fromService to the service sink, neither flag to the internal sink, and external
            // alone to the plain sink.
            int n = r.charAt(3) - '0';
            h.logEvent(r.charAt(0) - '0', "m", Collections.nCopies(n, "a"), r.charAt(1) == 't', r.charAt(2) == 't');
            // Arguments are appended as " a" each only below four; the 4-argument warning logs
            // just "m".
            assertEquals("m" + " a".repeat(n < 4 ? n : 0), ShadowLog.getLogsForTag(r.substring(4)).get(0).msg);
        }
        store.captureSettings = null;
        // Without captureSettings, logging throws instead of dropping the event.
        assertThrows(IllegalStateException.class, () -> h.logEvent(1, "", null, false, false));
    }

    @Test
    public void consentState() {
        var h = new TypedHolder(27);
        var codes = "";
        for (int v : new int[] {-30, -20, 0, -10, 30, 7}) {
            h.setConsentStatus(AD_STORAGE, v);
            codes += h;
        }
        // Each value is one step of the string "1" plus one character per consent type, AD_STORAGE
        // first and "-" for unset. For example, -30 gives T, -20 gives A, 0 leaves A, -10 gives M,
        // 30 gives I, and 7 clears it.
        assertEquals("1T-1A-1A-1M-1I-1--", codes);
        h.setStatus(ANALYTICS_STORAGE, ConsentLevel.TCF);
        assertEquals("1-T", h.toString());
        var m = new EnumMap<>(Map.of(AD_STORAGE, ConsentLevel.API));
        // The map constructor keeps its own state: clearing m afterwards still leaves "1A-".
        var copy = new TypedHolder(m);
        m.clear();
        assertEquals("1A-", copy.toString());
    }

    @Test
    public void exposure() {
        var got = new ArrayList<>();
        th((connector.AnalyticsProvider) (o, n, p) -> got.addAll(List.of(o, n, p))).logExposure(Bundle.EMPTY);
        // The provider receives origin "clx", name "_ae" and the same Bundle instance.
        assertEquals(List.of("clx", "_ae", Bundle.EMPTY), got);
    }

    @Test
    public void codecAdapter() throws Exception {
        var h = th(MediaCodec.createDecoderByType("audio/raw"));
        var p = new Bundle();
        p.putString("audio-session-id", "x");
        // A String value under "audio-session-id" is rejected, as are buffer flags 36 on both
        // plain and encrypted input.
        assertThrows(IllegalArgumentException.class, () -> h.applyParameters(p));
        assertThrows(MediaCodec.InvalidBufferFlagsException.class, () -> h.queueInput(0, 0, 0, 36));
        assertThrows(MediaCodec.InvalidBufferFlagsException.class, () -> h.queueEncryptedInput(0, new decoder.CryptoHolder(null), 0, 36));
    }

    @Test
    public void endOfStream() {
        var done = new ArrayList<>();
        var h = th(new InputBufferQueue(new Clock(), Runnable::run, (c, msg, t) -> done.add(msg)));
        var b = new InputBuffer(done::add);
        h.onSuccess(b);
        assertTrue(b.endOfStream);
        assertEquals(Clock.now(), b.timestamp);
        b.future.completeExceptionally(new Exception());
        // Failing the buffer's future leaves the buffer and then the queue's error message in
        // done.
        assertEquals(List.of(b, "Unable to acquire InputBuffer."), done);
        // A buffer can be completed only once; a second onSuccess throws.
        assertThrows(IllegalStateException.class, () -> h.onSuccess(b));
    }

    @Test
    public void recorderEnd() {
        var r = new recorder.ResultCallback();
        var h = new TypedHolder(r, 16);
        r.pendingError = 3;
        // On success the pending error code becomes the final one.
        h.onSuccess(null);
        assertEquals(3, r.finalError);
        r.inProgressRecording = "rec";
        h.onError(null);
        // With a recording in progress, onError gives 8 when there is no audio source and 6 once
        // one is set. A third onError with the same state throws.
        assertEquals(8, r.finalError);
        r.inProgressRecording = r.audioSource = "mic";
        h.onError(null);
        assertEquals(6, r.finalError);
        assertThrows(IllegalStateException.class, () -> h.onError(null));
    }

    @Test
    public void frames() {
        var got = new ArrayList<>();
        Frame ok = new Frame(0), bad = new Frame(1);
        th((sinks.Sink) got::add).forwardEvent(ok);
        var t = new Transcoder("s");
        var h = th(t);
        // Before outputListener is set, the bad frame is not delivered; the second dispatch after
        // setting it is.
        h.dispatchEvent(bad);
        t.outputListener = got::add;
        h.dispatchEvent(bad);
        assertEquals(List.of(ok, bad), got);
        h.dispatchEvent(ok);
        // Dispatching ok stores the very object getScopes returns.
        assertSame(t.getScopes(), t.connectedScopes);
    }

    @Test
    public void controllerListener() {
        var c = new control.Controller();
        th(c).setListener(new listeners.Listener() {});
        assertNotNull(c.listener);
        th(c).clearListener();
        assertNull(c.listener);
    }

    @Test
    public void requestHeaders() {
        // CSeq is stored as text, and Session is added only when its argument is non-null.
        assertEquals(Map.of("User-Agent", "UA/1", "CSeq", "3", "Session", "s1"), new TypedHolder("UA/1", 3, "s1").delegate);
        assertEquals(Map.of("User-Agent", "UA/1", "CSeq", "3"), new TypedHolder("UA/1", 3, null).delegate);
        var h = new TypedHolder(17);
        // Lines split at the first colon ("a:554" survives) and values are trimmed ("4 " becomes
        // "4"). "cseq" is stored as "CSeq", and a line with no colon is skipped.
        h.parseHeaders(List.of("Host: a:554", "bad", "cseq: 4 "));
        assertEquals(Map.of("Host", "a:554", "CSeq", "4"), h.delegate);
    }

    @Test
    public void cachedReports() {
        var queue = new ArrayList<Runnable>();
        var sent = new ArrayList<>();
        var r = new Reporter(new ReportingCoordinator(new ArrayList<>(List.of("r1")), sent::add), new BackgroundWorker(queue::add), new tasks.Task());
        var h = th(new plugins.Plugin(r));
        // Sending is deferred: the task completes, but "r1" reaches sent only when the queued
        // worker runnable runs.
        assertTrue(h.handleSettings(new settings.AppSettings()).isComplete() && r.unsentReports.isComplete());
        queue.get(0).run();
        assertEquals(List.of("r1"), sent);
        // Null settings still complete the task but queue no further work.
        assertTrue(h.handleSettings(null).isComplete());
        assertEquals(1, queue.size());
    }

    @Test
    public void drmScheme() {
        // Kind 0 and the single-int constructor with 3 yield two different fixed scheme UUIDs.
        assertEquals(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"), th(null).getDrmUuid());
        assertEquals(UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e"), new TypedHolder(3).getDrmUuid());
    }

    @Test
    public void fireTv() {
        ShadowBuild.setManufacturer("Amazon");
        ShadowBuild.setModel("AFTB");
        assertTrue(DeviceFlags.isAmazonFireTv);
    }

    @Test
    public void wakeLockMessages() {
        assertEquals("wakelock requires a foreground activity", new WakeLockException().getMessage());
        assertNull(new WakeLockException(1).getMessage());
        // A Status gives "code: message", and a null message leaves nothing after the colon.
        assertEquals("7: x", new WakeLockException(new Status(7, "x")).getMessage());
        assertEquals("7: ", new WakeLockException(new Status(7, null)).getMessage());
    }
}
