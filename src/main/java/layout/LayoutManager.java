/*
 * FrameLayout that records its latest height from size changes; height stays 0 until the first
 * change.
 */
package layout;

import android.content.Context;
import android.widget.FrameLayout;

public class LayoutManager extends FrameLayout {
    /** The height of the last layout. */
    public int height;

    public LayoutManager(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        height = h;
    }
}
