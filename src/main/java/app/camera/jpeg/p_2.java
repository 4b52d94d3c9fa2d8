package app.camera.jpeg;

/** The plugin's sink: a channel with its codec. */
public class p_2 {
    public final io.flutter.plugin.editing.a_2 channel;

    public p_2(io.flutter.plugin.editing.a_2 channel) {
        this.channel = channel;
    }
}
