package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.ColorOption;

import java.util.Map;

/** A colour option seeded by a wallpaper colour: its schemes come from that seed colour. */
public class ColorSeedOption extends ColorOption {
    public final int seedColor;

    public ColorSeedOption(String title, Map<String, String> overlays, ColorVariant style, int index, int seedColor) {
        super(title, overlays, style, index);
        this.seedColor = seedColor;
    }

    /** Tints the thumbnail's tiles with the seed colour. */
    @Override
    public void bindThumbnailTile(View view) {
        for (int id : mPreviewColorIds) {
            View tile = view.findViewById(id);
            if (tile instanceof ImageView) {
                ((ImageView) tile).setImageTintList(ColorStateList.valueOf(seedColor));
            }
        }
        view.setContentDescription(mTitle);
    }

    @Override
    public boolean isActive(OptionsSaver saver) {
        return saver instanceof ColorSettingsStore && matchesStored(((ColorSettingsStore) saver).getStoredValues());
    }

    @Override
    public boolean isPrimeOption() {
        return false;
    }
}
