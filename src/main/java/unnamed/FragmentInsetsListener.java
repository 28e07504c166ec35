package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Keeps the picker's own bar below the status bar: pads it by the top inset. */
public final class FragmentInsetsListener implements View.OnApplyWindowInsetsListener {
    public final IconPickerFragment owner;

    public FragmentInsetsListener(IconPickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(view.getPaddingLeft(), insets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
