package unnamed;

import android.util.Log;

import com.android.customization.model.iconback.IconBackOption;

import java.util.List;

/**
 * The icon background section's callbacks (kind 0): the loaded backgrounds replace the options and
 * the first becomes current; storing the choice reports only errors.
 */
public final class IconBackCallback implements ResultCallback, OptionsLoadedCallback {
    public final IconBackPanel panel;
    public final int kind;

    public IconBackCallback(IconBackPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onOptionsLoaded(List list) {
        panel.options.clear();
        panel.options.addAll(list);
        if (!panel.options.isEmpty()) {
            panel.currentOption = (IconBackOption) panel.options.get(0);
        }
        if (panel.adapter != null) {
            panel.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Throwable error) {
        if (error != null) {
            Log.e("IconBackCallback", "Error loading options", error);
        }
    }
}
