/*
 * Supplies 1 when the first stored color theme's source is "preset", and 0 otherwise. It first
 * loads the store's entries if it holds none.
 */
package unnamed;

import com.android.customization.model.color.ColorManager;

import java.util.function.Supplier;

public final class PresetTypeSupplier implements Supplier {
    public final ColorManager colorSource;

    public PresetTypeSupplier(final ColorManager colorSource) {
        this.colorSource = colorSource;
    }

    @Override
    public final Object get() {
        final ColorSettingsStore d = this.colorSource.settingsStore;
        if (ContainerUtils.isEmpty(d.entries)) {
            d.setEntries(d.load());
        }
        // An empty list after loading falls back to "home_wallpaper", which yields 0.
        if ("preset".equals(0 < d.entries.size() ? ((ThemeInfo)d.entries.get(0)).source : "home_wallpaper")) {
            return 1;
        }
        return 0;
    }
}
