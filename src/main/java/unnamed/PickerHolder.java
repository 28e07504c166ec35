package unnamed;

import com.android.wallpaper.picker.CustomizationPickerActivity;

/** One picker screen watching connectivity (ActionReceiver kind 5 keeps its flag current). */
public final class PickerHolder {
    public final CustomizationPickerActivity picker;

    public PickerHolder(CustomizationPickerActivity picker) {
        this.picker = picker;
    }
}
