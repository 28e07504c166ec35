/*
 * Handles a click in the texture editing fragment by showing a dialog on that fragment's parent
 * FragmentManager, with mode fixed for the listener's lifetime. In the colour case, one fill
 * object is both handed to the picker and captured by the change callback, so the callback reads
 * the same ColorInfo the dialog was given.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.iconlib.edit.studio.bean.ColorInfo;

/**
 * Mode 0 opens the texture chooser. Any other mode opens the color picker for the icon's fill,
 * whose picks repaint the preview swatch.
 */
public final class ColorSelectClickListener implements View.OnClickListener{

    public final TextureEditFragment owner;
    public final int mode;
    public ColorSelectClickListener(TextureEditFragment owner, int mode) {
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
                // The fill is read once per click, so if the texture's fill is replaced later,
                // neither this dialog nor its callback sees the new one.
                ColorInfo fill = owner.getTexture().getFill();
                // A picked colour repaints the preview swatch from the fill's first hex entry.
                ActionSupplier colorListener = () -> {
                    // get(0) needs at least one hex entry, and Color.parseColor throws
                    // IllegalArgumentException if that entry is not a valid colour string.
                    owner.getBinding().colorPreview.setBackgroundColor(Color.parseColor((String) fill.getHexCode().get(0)));
                    AppUtils.afterColorChanged(owner.requireContext());
                    return kotlin.Unit.INSTANCE;
                };
                fill.getClass();
                ColorPickerDialog dialog = new ColorPickerDialog();
                dialog.position = 0;
                dialog.colorInfo = fill;
                dialog.onColorChangeListener = colorListener;
                dialog.show(parentFragmentManager2, "ColorSelectFragment");
        }
    }
}
