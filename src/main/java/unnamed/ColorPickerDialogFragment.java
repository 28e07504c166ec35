/*
 * Bottom-sheet dialog that hosts a hue picker view and a saturation picker view and sends both to
 * one shared controller. The superclass inflates the layout whose id is passed to the constructor,
 * and the no-argument constructor picks the hue bottom layout. onCreateView then finds the two
 * picker views and gives each the same ControllerHost, so picks from either view reach one
 * controller bound to this fragment.
 */
package unnamed;

import com.sp.launcher.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.customization.model.color.ColorPickHueView;
import com.android.customization.model.color.ColorPickSatView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ColorPickerDialogFragment extends BottomSheetDialogFragment {

    public ColorPickerDialogFragment() {
        this(R.layout.color_picker_hue_bottom_layout);
    }

    public ColorPickerDialogFragment(int layoutId) {
        super(layoutId);
    }

    public com.android.customization.model.color.CustomColorPickListener listener;
    public ColorPickHueView hueView;
    public ColorPickSatView satView;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A dim amount of 0.1 on the 0-to-1 scale keeps the screen behind the sheet mostly
        // visible.
        dialog.getWindow().setDimAmount(0.1F);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // When no view was inflated, nothing is wired and null is returned.
        if (view != null) {
            View found = view.findViewById(R.id.hueView);

            this.hueView = (ColorPickHueView) found;
            found = view.findViewById(R.id.satView);

            this.satView = (ColorPickSatView) found;
            // One controller instance, built from this fragment and selector 11, serves both
            // views.
            ControllerHost colorCtrl = new ControllerHost(this, 11);
            ColorPickHueView hue = this.hueView;
            if (hue == null) {
                MiscHelpers.throwUninitialized("colorHubView");
                // The throw after the helper means control can never reach the listener assignment
                // with a null hue view.
                throw null;
            }

            hue.listener = colorCtrl;
            this.satView.listener = colorCtrl;
        }
        return view;
    }
}
