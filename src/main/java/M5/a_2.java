package M5;

/** Recorder state: 1 ready, 2 stopped or released. */
public class a_2 {
    public volatile int state;

    public void a(int state) {
        this.state = state;
    }
}
