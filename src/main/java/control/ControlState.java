/*
 * Mutable int state whose starting value comes from the constructor.
 */
package control;

public class ControlState {
    public int state;

    public ControlState(int initial) {
        state = initial;
    }

    public void setState(int value) {
        state = value;
    }
}
