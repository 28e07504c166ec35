package unnamed;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

/** Keeps the window's latest layout (folds of a foldable screen) for the theme store. */
public final class WindowLayoutCallback implements Consumer<WindowLayoutInfo> {
    public WindowLayoutInfo layoutInfo;

    @Override
    public void accept(WindowLayoutInfo info) {
        this.layoutInfo = info;
    }
}
