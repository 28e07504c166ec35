package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Lets a view ignore the system bars' insets: it neither pads itself by them nor consumes them. */
public final class EmptyInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return insets;
    }
}
