/*
 * Answers layout queries: child views by index, their edges, and the parent's bounds.
 */
package layout;

import android.view.View;

public interface LayoutHost {
    int getViewBottomEdge(View view);

    int getViewTopEdge(View view);

    View getChildView(int index);

    int getParentTop();

    int getParentBottom();
}
