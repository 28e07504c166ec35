package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.evmeria.store.Wallpaper3dPreview;

/** Keeps the 3D preview's apply button clear of the navigation bar in edge-to-edge mode. */
public final class PreviewInsetsListener implements OnApplyWindowInsetsListener {
    public final Wallpaper3dPreview preview;

    public PreviewInsetsListener(Wallpaper3dPreview preview) {
        this.preview = preview;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View button = preview.applyButton;
        if (button != null) {
            button.setPadding(button.getPaddingLeft(), button.getPaddingTop(), button.getPaddingRight(), bars.bottom);
        }
        return insets;
    }
}
