package w2;

import java.util.List;

/** Player listener; the flag each callback stores under is in MediaPlayerController. */
public interface Z_2 {
    void A(a0_2 oldPosition, a0_2 newPosition, int reason);

    void B(i_2 error);

    void C(Y2.c0_2 groups, t3.s_2 selections);

    void E(X_2 value);

    void F(K_2 metadata);

    void G(O2.c_2 cues);

    void I(Y_2 parameters);

    void N(int volume, boolean muted);

    void a(int repeatMode);

    void b(int reason);

    void c(boolean shuffleModeEnabled);

    void e(boolean isLoading);

    void g(List cues);

    void i(int volume, boolean muted);

    void j(float volume);

    void k(int state);

    void m(int width, int height);

    void o(boolean enabled);

    void p(h_2 value);

    void q(x3.m_2 size);

    void s(I_2 item, int reason);

    void t(p0_2 value);

    void v(i_2 error);
}
