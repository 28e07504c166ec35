package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Pads a view by the system bars: kind 1 keeps the picker's content above the navigation bar
 * (bottom inset), other kinds keep it below the status bar (top inset).
 */
public final class InsetsPadder implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsPadder(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (kind == 1) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.getSystemWindowInsetBottom());
        } else {
            view.setPadding(view.getPaddingLeft(), insets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
        }
        return insets;
    }
}
