/*
 * Abstract session that keeps a State sink fixed from construction; subclasses define stop, and
 * setValue accepts any value.
 */
package camera;

/** A camera session; its owner says how it stops and who sees its state. */
public abstract class CameraSession {
    public final State state;

    protected CameraSession(State state) {
        this.state = state;
    }

    public abstract void stop();

    public interface State {
        void setValue(Object value);
    }
}
