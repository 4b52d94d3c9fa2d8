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
    M5.a_2 state = new M5.a_2();
    List<String> results = new ArrayList<>();
    Context ctx = RuntimeEnvironment.getApplication();
    Activity activity = Robolectric.buildActivity(Activity.class).get();

    MediaPlayerController recorder(String path, String format) {
        var config = new F5.b_2(path, format, true);
        return new MediaPlayerController(config, new G4.b_2(state, config, results::add));
    }

    MediaPlayerController plugin(Context context) {
        return new MediaPlayerController(new h6.f_2() {}, context, null);
    }

    @Test
    public void encoderForFormat() throws Exception {
        String got = "";
        x.n_2 encoder = null;
        for (String name : "pcm16bits wav flac opus amrNb amrWb aacLc aacHe aacEld".split(" ")) {
            encoder = recorder("o", name).createDecoderForFormat();
            got += encoder.getClass().getSimpleName() + encoder.kind + " ";
        }
        var aac = (K5.a_2) encoder;
        assertEquals("c_23 d_23 b_22 b_23 b_20 b_21 a_23 a_23 a_23 44100 2 2", got + aac.D + " " + aac.E + " " + aac.F);
        var e = assertThrows(Exception.class, () -> recorder("o", "mp3").createDecoderForFormat());
        assertEquals("Unknown format: mp3", e.getMessage());
    }

    @Test
    public void markReady() throws Exception {
        var c = recorder(File.createTempFile("rec", ".wav").getPath(), "wav");
        c.markReady();
        assertEquals(List.of(1, 1, false), List.of(((Semaphore) c.resource).availablePermits(), state.state, c.isPrepared()));
        c.tracker = new J5.a_2((F5.b_2) c.source);
        assertTrue(c.isPrepared());
    }

    @Test
    public void releaseResources() throws Exception {
        var out = File.createTempFile("rec", ".wav");
        var c = recorder(out.getPath(), "wav");
        var record = new AudioRecord(1, 44100, 16, 2, 4096);
        record.startRecording();
        var effect = new Equalizer(0, record.getAudioSessionId());
        c.component = new F5.a_2(record, effect, null, null);
        var writer = new J5.a_2((F5.b_2) c.source);
        c.tracker = writer;
        c.flag = true;
        c.releaseResources();
        c.releaseResources();
        assertThrows(IllegalStateException.class, effect::getEnabled);
        assertEquals(List.of(0, false, false, false, 2, List.of(out.getPath())), List.of(record.getState(), writer.out.getFD().valid(), out.exists(), ((G4.b_2) c.sink).on, state.state, results));
        c = recorder(null, "wav");
        c.flag = true;
        c.releaseResources();
        var cb = (G4.b_2) c.sink;
        assertTrue(cb.error instanceof NullPointerException && cb.f != null);
    }

    @Test
    public void pluginConstruction() {
        assertTrue(assertThrows(NullPointerException.class, () -> new MediaPlayerController(null, ctx, null)).getMessage().contains("binaryMessenger"));
        var c = plugin(ctx);
        var channel = ((p_2) c.sink).channel;
        assertEquals(List.of(6, c.source, false, c), List.of(channel.kind, ((l6.r) channel.y).messenger, ((v4.b_2) c.tracker).b, ((a3.b_2) c.worker).controller));
    }

    @Test
    public void lifecycleOwner() {
        assertSame(activity, ((b0_2) plugin(activity).getLifecycleOwner()).activity);
        class Owner extends ContextWrapper implements androidx.lifecycle.q_2 {
            Owner() { super(ctx); }
        }
        var owner = new Owner();
        assertSame(owner, plugin(owner).getLifecycleOwner());
        assertNull(plugin(ctx).getLifecycleOwner());
    }

    @Test
    public void runOnMainThread() {
        List<String> ran = new ArrayList<>();
        plugin(activity).runOnMainThread(() -> ran.add("ui"));
        plugin(ctx).runOnMainThread(() -> ran.add("posted"));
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
        assertEquals(List.of(c, 16, c, 10, false, false), List.of(video.controller, video.kind, load.controller, load.kind, video == c.createVideoHandler(), load == c.createLoadHandler()));
    }
}
