package G4;

/** Recorder callbacks: a state, e current config, f result callback (runs once), on, error. */
public class b_2 {
    public final M5.a_2 a;
    public F5.b_2 e;
    public K6.l_2 f;
    public boolean on = true;
    public Exception error;

    public b_2(M5.a_2 a, F5.b_2 e, K6.l_2 f) {
        this.a = a;
        this.e = e;
        this.f = f;
    }

    public void a(boolean on) {
        this.on = on;
    }

    /** Reports a failure: the caller reads it from error. */
    public void j(Exception error) {
        this.error = error;
    }
}
