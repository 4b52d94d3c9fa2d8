package A2;

public interface i_2 {
    void h(int reason, boolean suppressed);

    void x();
}
