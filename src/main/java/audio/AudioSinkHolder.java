/*
 * Holds a fixed EventDispatcher reference and has no behavior of its own.
 */
package audio;

public class AudioSinkHolder {
    public final EventDispatcher eventDispatcher;

    public AudioSinkHolder(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
