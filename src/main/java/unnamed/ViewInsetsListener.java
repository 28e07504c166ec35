package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps an edge-to-edge settings screen clear of the system bars: mode 0 (dock background screen,
 * set on its container) pads the root view, mode 1 (more apps count screen) pads the view the
 * insets arrive at. Top, sides and bottom all take the bars' size.
 */
public final class ViewInsetsListener implements OnApplyWindowInsetsListener {
    public final View root;
    public final int mode;

    public ViewInsetsListener(View root, int mode) {
        this.root = root;
        this.mode = mode;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View target = mode == 0 && root != null ? root : v;
        target.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
