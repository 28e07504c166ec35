package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.iconlib.edit.studio.bean.ColorInfo;

/**
 * Mode 0 opens the texture chooser. Any other mode opens the color picker for the icon's fill,
 * with a mode-6 BackgroundTask2 as its listener.
 */
public final class ColorSelectClickListener implements View.OnClickListener{

    public final IconStyleFragment owner;
    public final int mode;
    public ColorSelectClickListener(IconStyleFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                FragmentManager parentFragmentManager = owner.getParentFragmentManager();
                ImageSelectDialog imageDialog = new ImageSelectDialog();
                imageDialog.selectType = "texture";
                imageDialog.show(parentFragmentManager, "ImageSelectDialog");
                return;
            default:
                FragmentManager parentFragmentManager2 = owner.getParentFragmentManager();
                ColorInfo fill = owner.getIconStyle().getFill();
                BackgroundTask2 colorListener = new BackgroundTask2(owner, 6);
                // Throws on a null fill before any dialog is built.
                fill.getClass();
                ColorPickerDialog dialog = new ColorPickerDialog();
                dialog.position = 0;
                dialog.colorInfo = fill;
                dialog.onColorChangeListener = colorListener;
                dialog.show(parentFragmentManager2, "ColorSelectFragment");
        }
    }
}
