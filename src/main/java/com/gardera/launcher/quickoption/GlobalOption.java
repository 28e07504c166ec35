package com.gardera.launcher.quickoption;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;

/**
 * One row of the long-press menu's global options (remove, resize, gesture, ...): an icon, a label,
 * the host it acts on and the item behind the pressed view. The row's click runs the option.
 */
public abstract class GlobalOption<T extends LauncherLib> implements View.OnClickListener {

    /** Decides whether an option is offered for the pressed view (its tag is the item) and makes it. */
    public interface Factory<T extends LauncherLib> {
        boolean canShow(T launcher, View view);

        GlobalOption create(T launcher, View view);

        default boolean isSupported(T launcher, View view) {
            return view != null && view.getTag() instanceof ItemInfo && canShow(launcher, view);
        }
    }

    public final int iconResId;
    public final int labelResId;
    public final T launcher;
    public final ItemInfo itemInfo;

    public GlobalOption(int iconResId, int labelResId, T launcher, ItemInfo itemInfo) {
        this.iconResId = iconResId;
        this.labelResId = labelResId;
        this.launcher = launcher;
        this.itemInfo = itemInfo;
    }

    public void bindIconAndLabel(ImageView icon, TextView label) {
        try {
            icon.setImageResource(iconResId);
        } catch (RuntimeException e) {
            // the icon is left empty when the resource is missing
        }
        label.setText(labelResId);
    }

    public boolean isDisabled() {
        return false;
    }

    public boolean shouldShowPrimeBadge() {
        return false;
    }
}
