/*
 * Opens the shared color picker dialog for one of two color positions of a ColorGradientFragment.
 * Mode 0 shows the dialog for position 0 with a ColorApplyAction of mode 1, and any other mode
 * shows position 1 with a ColorApplyAction of mode 0. Both seed the dialog with the fragment's
 * current ColorInfo and show it under the tag "ColorSelectFragment" in the parent fragment
 * manager.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.iconlib.edit.studio.bean.ColorInfo;

public final class ColorPickerClickListener implements View.OnClickListener {
    /**
     * Only 0 is distinguished; every other value takes the default branch.
     */
    public final int mode;
    public final ColorGradientFragment fragment;

    public ColorPickerClickListener(ColorGradientFragment colorGradientFragment, int mode) {
        this.mode = mode;
        this.fragment = colorGradientFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        ColorGradientFragment colorGradientFragment = this.fragment;
        switch (i) {
            case 0:
                FragmentManager parentFragmentManager = colorGradientFragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                ColorInfo colorInfo = colorGradientFragment.getColorInfo();
                ColorApplyAction colorApplyAction = new ColorApplyAction(colorGradientFragment, 1);
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
                // The fields are set after construction but before show(), so the dialog has its
                // position, starting color and callback when it appears.
                colorPickerDialog.position = 0;
                colorPickerDialog.colorInfo = colorInfo;
                colorPickerDialog.onColorChangeListener = colorApplyAction;
                colorPickerDialog.show(parentFragmentManager, "ColorSelectFragment");
                break;
            default:
                FragmentManager parentFragmentManager2 = colorGradientFragment.getParentFragmentManager();
                parentFragmentManager2.getClass();
                ColorInfo colorInfo2 = colorGradientFragment.getColorInfo();
                ColorApplyAction colorApplyAction2 = new ColorApplyAction(colorGradientFragment, 0);
                ColorPickerDialog colorPickerDialog2 = new ColorPickerDialog();
                colorPickerDialog2.position = 1;
                colorPickerDialog2.colorInfo = colorInfo2;
                colorPickerDialog2.onColorChangeListener = colorApplyAction2;
                colorPickerDialog2.show(parentFragmentManager2, "ColorSelectFragment");
                break;
        }
    }
}
