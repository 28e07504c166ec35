package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.ColorOption;

import java.util.Map;

/**
 * A preset colour bundle of the colour section: a title, its theme-customization values, its
 * colour variant and the two colours its thumbnail shows.
 */
public class ColorBundle extends ColorOption {
    public final PreviewColors previewColors;

    public ColorBundle(String title, Map<String, String> overlays, ColorVariant style, int index, PreviewColors previewColors) {
        super(title, overlays, style, index);
        this.previewColors = previewColors;
    }

    /** Tints the thumbnail's tiles: the first with the primary colour, the others the secondary. */
    @Override
    public void bindThumbnailTile(View view) {
        for (int i = 0; i < mPreviewColorIds.length; i++) {
            View tile = view.findViewById(mPreviewColorIds[i]);
            if (tile instanceof ImageView) {
                ((ImageView) tile).setImageTintList(ColorStateList.valueOf(i == 0 ? previewColors.primaryColor : previewColors.secondaryColor));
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
