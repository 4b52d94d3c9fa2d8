package Y2;

import N0.g_2;
import java.io.IOException;

/** Media-source load events. */
public interface E_2 {
    void D(int windowIndex, z_2 mediaPeriod, q_2 loadInfo, g_2 loadData);

    void d(int windowIndex, z_2 mediaPeriod, q_2 loadInfo, g_2 loadData);

    void l(int windowIndex, z_2 mediaPeriod, q_2 loadInfo, g_2 loadData);

    void z(int windowIndex, z_2 mediaPeriod, q_2 loadInfo, g_2 loadData, IOException error, boolean wasCanceled);

    void r(int windowIndex, z_2 mediaPeriod, g_2 loadData);

    void n(int windowIndex, z_2 mediaPeriod, g_2 loadData);
}
