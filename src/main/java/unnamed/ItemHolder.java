package unnamed;

import com.android.wallpaper.picker.CustomizationPickerActivity;

/** One picker screen watching connectivity (ActionReceiver kind 5 keeps its flag current). */
public final class ItemHolder {
    public final CustomizationPickerActivity picker;

    public ItemHolder(CustomizationPickerActivity picker) {
        this.picker = picker;
    }
}
