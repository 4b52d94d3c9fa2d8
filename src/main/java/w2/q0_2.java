package w2;

public class q0_2 {
    /** Buffered duration, microseconds. */
    public long r;
}
