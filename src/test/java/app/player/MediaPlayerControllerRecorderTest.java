/*
 * Robolectric tests of the controller in two roles. Built from a RecordConfig and
 * RecorderCallbacks, it picks an encoder per format, tracks readiness through a Semaphore and
 * RecorderState, and releases its recorder and writer. Built from a BinaryMessenger and a Context,
 * it wires a channel, settings and a worker, resolves a lifecycle owner and runs work on the main
 * thread. The tests reach into public fields (resource, tracker, component, sink) to set up or
 * inspect state.
 */
package app.player;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.media.AudioRecord;
import android.media.audiofx.Equalizer;
import app.camera.jpeg.*;
import java.io.File;
import java.util.*;
import java.util.concurrent.Semaphore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerControllerRecorderTest {
    M5.RecorderState state = new M5.RecorderState();
    List<String> results = new ArrayList<>();
    Context ctx = RuntimeEnvironment.getApplication();
    Activity activity = Robolectric.buildActivity(Activity.class).get();

    MediaPlayerController recorder(String path, String format) {
        var config = new F5.RecordConfig(path, format, true);
        return new MediaPlayerController(config, new G4.RecorderCallbacks(state, config, results::add));
    }

    MediaPlayerController plugin(Context context) {
        return new MediaPlayerController(new h6.BinaryMessenger() {}, context, null);
    }

    @Test
    public void encoderForFormat() throws Exception {
        String got = "";
        x.AudioEncoder encoder = null;
        for (String name : "pcm16bits wav flac opus amrNb amrWb aacLc aacHe aacEld".split(" ")) {
            encoder = recorder("o", name).createEncoderForFormat();
            got += encoder.getClass().getSimpleName() + encoder.kind + " ";
        }
        var aac = (K5.AacEncoder) encoder;
        // The suffix shows each encoder's kind. AAC variants share one class with sample rate
        // 44100 and 2 for both E and F.
        assertEquals("PcmEncoder3 WavEncoder3 CodecEncoder2 CodecEncoder3 CodecEncoder0 CodecEncoder1 AacEncoder3 AacEncoder3 AacEncoder3 44100 2 2", got + aac.sampleRate + " " + aac.E + " " + aac.F);
        var e = assertThrows(Exception.class, () -> recorder("o", "mp3").createEncoderForFormat());
        // An unsupported format throws with the format name in the message.
        assertEquals("Unknown format: mp3", e.getMessage());
    }

    @Test
    public void markReady() throws Exception {
        var c = recorder(File.createTempFile("rec", ".wav").getPath(), "wav");
        c.markReady();
        // markReady releases one permit and sets state 1, but isPrepared stays false until a
        // RecordingWriter is set as tracker.
        assertEquals(List.of(1, 1, false), List.of(((Semaphore) c.resource).availablePermits(), state.state, c.isPrepared()));
        c.tracker = new J5.RecordingWriter((F5.RecordConfig) c.source);
        assertTrue(c.isPrepared());
    }

    @Test
    public void releaseResources() throws Exception {
        var out = File.createTempFile("rec", ".wav");
        var c = recorder(out.getPath(), "wav");
        var record = new AudioRecord(1, 44100, 16, 2, 4096);
        record.startRecording();
        var effect = new Equalizer(0, record.getAudioSessionId());
        c.component = new F5.AudioRecorder(record, effect, null, null);
        var writer = new J5.RecordingWriter((F5.RecordConfig) c.source);
        c.tracker = writer;
        c.flag = true;
        c.releaseResources();
        // A second release must not throw after the first has freed everything.
        c.releaseResources();
        assertThrows(IllegalStateException.class, effect::getEnabled);
        // After release, the record is uninitialized, the writer's descriptor is closed, the
        // output file is deleted, the callbacks are off, the state is 2 and the path is reported
        // once.
        assertEquals(List.of(0, false, false, false, 2, List.of(out.getPath())), List.of(record.getState(), writer.out.getFD().valid(), out.exists(), ((G4.RecorderCallbacks) c.sink).on, state.state, results));
        c = recorder(null, "wav");
        c.flag = true;
        c.releaseResources();
        var cb = (G4.RecorderCallbacks) c.sink;
        // With a null path, release still completes and reports a NullPointerException through the
        // callbacks.
        assertTrue(cb.error instanceof NullPointerException && cb.resultCallback != null);
    }

    @Test
    public void pluginConstruction() {
        // A null messenger fails fast, naming binaryMessenger.
        assertTrue(assertThrows(NullPointerException.class, () -> new MediaPlayerController(null, ctx, null)).getMessage().contains("binaryMessenger"));
        var c = plugin(ctx);
        var channel = ((ChannelSink) c.sink).channel;
        assertEquals(List.of(6, c.source, false, c), List.of(channel.kind, ((l6.MessageCodec) channel.y).messenger, ((v4.PluginSettings) c.tracker).b, ((a3.PluginWorker) c.worker).controller));
    }

    @Test
    public void lifecycleOwner() {
        assertSame(activity, ((ActivityLifecycleOwner) plugin(activity).getLifecycleOwner()).activity);
        class Owner extends ContextWrapper implements androidx.lifecycle.q_2 {
            Owner() { super(ctx); }
        }
        var owner = new Owner();
        assertSame(owner, plugin(owner).getLifecycleOwner());
        // An Activity gives an ActivityLifecycleOwner, a Context that implements q_2 is returned
        // as is, and any other Context gives null.
        assertNull(plugin(ctx).getLifecycleOwner());
    }

    @Test
    public void runOnMainThread() {
        List<String> ran = new ArrayList<>();
        plugin(activity).runOnMainThread(() -> ran.add("ui"));
        plugin(ctx).runOnMainThread(() -> ran.add("posted"));
        // With an Activity the runnable runs at once; with a plain Context it is posted and runs
        // only when the main looper idles.
        assertEquals(List.of("ui"), ran);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ui", "posted"), ran);
    }

    @Test
    public void handlers() {
        var c = plugin(ctx);
        assertSame(c.getLazyHandler(), c.getLazyHandler());
        var video = c.createVideoHandler();
        var load = c.createLoadHandler();
        // The lazy handler is cached. Video (kind 16) and load (kind 10) handlers are new on every
        // call and point back to the controller.
        assertEquals(List.of(c, 16, c, 10, false, false), List.of(video.controller, video.kind, load.controller, load.kind, video == c.createVideoHandler(), load == c.createLoadHandler()));
    }
}
