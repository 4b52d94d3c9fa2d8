package J5;

import java.io.FileOutputStream;
import java.io.IOException;

/** Writes the recording to the config's output file. */
public class a_2 {
    public final FileOutputStream out;

    public a_2(F5.b_2 config) throws IOException {
        out = new FileOutputStream(config.a);
    }

    /** Closes the output file. */
    public void a() throws IOException {
        out.close();
    }
}
