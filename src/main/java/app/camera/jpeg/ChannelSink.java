/*
 * Keeps one fixed channel reference for the plugin and adds no methods.
 */
package app.camera.jpeg;

/** The plugin's sink: a channel with its codec. */
public class ChannelSink {
    public final io.flutter.plugin.editing.a_2 channel;

    public ChannelSink(io.flutter.plugin.editing.a_2 channel) {
        this.channel = channel;
    }
}
