/*
 * Checks that Dispatcher, built around different targets and an int kind, forwards each call to
 * behaviour that fits that target, from result callbacks and session closing to ciphers, flows,
 * player events and preference caching. Most tests build one Dispatcher and then assert on what
 * the target recorded.
 */
package app.camera.jpeg;

import static org.junit.Assert.*;

import camera.*;
import camera2.Session;
import dash.*;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.Executors;
import logging.MediaLog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DispatcherCallbackTest {
    final List<Object> got = new ArrayList<>();

    static Dispatcher of(Object target) {
        return new Dispatcher(target, 0);
    }

    /**
     * Reports a success when error is null and always reports an error afterwards, so the success
     * cases also check that a later error does not replace an earlier result.
     */
    static ResultCallback report(int kind, Object result, Throwable error) {
        var cb = new ResultCallback();
        var d = new Dispatcher(cb, kind);
        if (error == null) d.onSuccess(result);
        d.onError(error == null ? new Exception() : error);
        return cb;
    }

    @Test
    public void resultCallback() throws Exception {
        var frame = new CaptureFrame();
        // Kind 0 completes with null even on success; kind 1 fails on its error.
        assertTrue(report(0, "x", null).get() == null && report(1, 0, new Exception()).isCompletedExceptionally());
        // Kinds 2 and 3 keep the result, and kind 3 widens 7 to the Long 7L.
        assertTrue(report(2, frame, null).get() == frame && report(3, 7, null).get().equals(7L));
        // On kind 3 a CodecFailure yields a null result instead of a failure; kind 2 fails on an
        // IOException.
        assertTrue(report(3, 0, new CodecFailure()).get() == null && report(2, 0, new IOException()).isCompletedExceptionally());
    }

    @Test
    public void sessionsClose() {
        int[] closes = new int[3];
        var reg = new registry.SessionRegistry();
        var s = new Session[3];
        for (int i = 0; i < 3; i++) {
            int k = i;
            // Each session counts its closes in its own slot and has a one-thread processor.
            reg.sessions.add(s[i] = new Session(List.of(() -> closes[k]++), Executors.newFixedThreadPool(1), reg));
        }
        var d = new Dispatcher(s[1], 6);
        d.onError(null);
        // The first onError on the middle session shuts down its processor and the earlier
        // session's, and leaves the later session untouched.
        assertTrue(closes[2] == 0 && !s[2].processor.isShutdown() && s[0].processor.isShutdown() && s[1].processor.isShutdown());
        d.onError(null);
        // After the second call, the close callbacks of sessions 0 and 1 have each run once.
        assertTrue(closes[0] == 1 && closes[1] == 1);
        // Only the target session leaves the registry; the others keep their registration order.
        assertEquals(List.of(s[0], s[2]), reg.getSessions());
    }

    @Test
    public void imageCloseAndTask() {
        new Dispatcher((ImageHolder) () -> got.add("closed"), 18).onError(null);
        new Dispatcher((image.ExecutableTask) () -> got.add("ran"), 5).onSuccess(null);
        // A kind 18 error closes the image and a kind 5 success runs the task, in call order.
        assertEquals(List.of("closed", "ran"), got);
    }

    @Test
    public void asyncTransform() throws Exception {
        var result = of((transform.Transformer) v -> v + "!").apply("a");
        // apply returns a future that is already done with the transformed value.
        assertTrue(result.isDone() && result.get().equals("a!"));
    }

    @Test
    public void cipher() throws Exception {
        var d = of(new crypto.KeyStore());
        var c = (javax.crypto.Cipher) d.createCipher("AES/CBC/PKCS5Padding");
        c.init(1, new javax.crypto.spec.SecretKeySpec(new byte[16], "AES"));
        // Mode 1 encrypts; with no input, PKCS5 padding still emits one full 16-byte block.
        assertEquals(16, c.doFinal().length);
        assertThrows(java.security.NoSuchAlgorithmException.class, () -> d.createCipher("NoSuch"));
    }

    @Test
    public void flow() {
        var state = new flows.StateFlow();
        var d = of(new store.FlowSource() {
            public Object invokeFlow(functions.FlowValue flow, coroutines.Continuation c) {
                flow.emit(1);
                return "done";
            }

            public flows.StateFlow getFlow() { return state; }
        });
        // The == comparison holds because the source returns the same interned literal; the
        // emitted 1 reaches got through the FlowValue lambda.
        assertTrue(d.invokeFlow(got::add, null) == "done" && got.equals(List.of(1)) && d.getFlow() == state);
    }

    @Test
    public void attachOnce() {
        var future = new futures.FutureImpl();
        var r = new completer.FutureResult();
        var d = of(future);
        assertTrue(d.attach(r).equals("ListFuture[" + d + "]") && future.pendingResult == r);
        // A second attach is rejected with exactly this message.
        assertEquals("The result can only set once!", assertThrows(IllegalStateException.class, () -> d.attach(r)).getMessage());
    }

    @Test
    public void packageName() {
        var holder = new io.flutter.plugin.editing.a_2(RuntimeEnvironment.getApplication(), 0);
        // get returns the application's package name, which is Robolectric's default here.
        assertEquals("org.robolectric.default", of(holder).get());
    }

    @Test
    public void stopSession() {
        of(new CameraSession(got::add) {
            public void stop() { got.add("stop"); }
        }).d();
        // Arrays.asList is used because List.of rejects null elements.
        assertEquals(Arrays.asList("stop", null), got);
    }

    @Test
    public void controlState() {
        var d = new Dispatcher();
        d.updateState(7, false);
        int before = ((control.ControlState) d.target).state;
        d.updateState(7, true);
        // updateState applies the value only when its flag is true; a new ControlState starts at
        // 0.
        assertTrue(before == 0 && ((control.ControlState) d.target).state == 7);
    }

    @Test
    public void playerEvents() {
        var d = of((events.EventSink) got::add);
        d.sendBufferingUpdate(9);
        d.sendInitialized(4, 3, 5, 0);
        d.sendInitialized(4, 3, 5, 90);
        Map<String, Object> init = Map.of("event", "initialized", "width", 4, "height", 3, "duration", 5L), turned = new HashMap<>(init);
        turned.put("rotationCorrection", 90);
        // Durations and buffered values arrive as Long, and rotationCorrection is present for
        // rotation 90 but absent for 0.
        assertEquals(List.of(Map.of("event", "bufferingUpdate", "values", List.of(List.of(0, 9L))), init, turned), got);
    }

    static void setLogEnabled(boolean on) {
        synchronized (MediaLog.lock) {
            MediaLog.enabled = on;
        }
    }

    @Test
    public void dashTimeSync() {
        var t = new DashTimeline();
        var d = of(new DashSource(t));
        // A load error returns the shared default action and marks the timeline stale.
        assertTrue(d.onLoadError(null, new IOException(), 1) == upstream.LoadResults.DEFAULT && t.stale);
        // A completed load clears stale only while logging is enabled; with logging off, it sets
        // stale again.
        setLogEnabled(true);
        d.onLoadCompleted(null, 0, 0);
        assertFalse(t.stale);
        setLogEnabled(false);
        d.onLoadCompleted(null, 0, 0);
        assertTrue(t.stale);
    }

    @Test
    public void imagePickerCache() {
        var a = Robolectric.buildActivity(android.app.Activity.class).get();
        var d = of(a);
        d.saveImagePickerResult("c", "m", new ArrayList<>(List.of("p")));
        // A null code and null paths leave the earlier values stored; only the message is
        // replaced.
        d.saveImagePickerResult(null, "m2", null);
        var all = a.getSharedPreferences("flutter_image_picker_shared_preference", 0).getAll();
        String key = "flutter_image_picker_";
        // Paths are stored as a string set under prefixed keys.
        assertEquals(Map.of(key + "image_path", Set.of("p"), key + "error_code", "c", key + "error_message", "m2"), all);
    }

    @Test
    public void pluginBinding() {
        var d = new Dispatcher(got::add, new plugin.Plugin() {});
        var cb = (callbacks.Callback) got.get(0);
        // Constructing with a plugin hands exactly one callback to the consumer, pointing back at
        // this Dispatcher with kind 1.
        assertTrue(got.size() == 1 && cb.host == d && cb.kind == 1);
    }
}
