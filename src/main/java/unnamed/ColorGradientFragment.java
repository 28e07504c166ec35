/*
 * Builds the gradient editing screen for a ColorInfo. onCreateView inflates and binds the layout,
 * fills a type spinner, restores six sliders from the ColorInfo values and then draws the color
 * swatches through applyColorPreview. The colorInfo field must be assigned before the view is
 * created, because getColorInfo throws while it is null. getBinding likewise throws until
 * onCreateView has bound the layout. Slider changes go to one shared ControllerHost, while the
 * spinner and the two swatches get their own listeners that hold a reference back to this
 * fragment.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.iconlib.edit.studio.bean.ColorInfo;

import java.util.List;

public final class ColorGradientFragment extends BaseFragment {

    public ColorEditBinding bi;

    public ColorInfo colorInfo;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(2131558753, container, false);
        ColorEditBinding colorEditBinding = DataBindingUtil.bind(view);
        bi = colorEditBinding;
        // The spinner position doubles as the ColorInfo type, so this order must match the type
        // values: setSelection below passes getType() straight in as an index.
        List typeNames = ListUtils.listOf(new String[]{"Normal", "Linear", "Radius"});
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireContext(), 2131558579, typeNames);
        getBinding().typeSpinner.setAdapter(arrayAdapter);
        getBinding();
        getBinding().typeSpinner.setOnItemSelectedListener(new ShapeTypeSelectListener(typeNames, this));
        getBinding().typeSpinner.setSelection(getColorInfo().getType());

        ControllerHost controllerHost = new ControllerHost(this, 10);
        ColorInfo colorInfo = getColorInfo();
        // Shifts the angle by 180 to get a non-negative progress; an angle of -45 gives progress
        // 135, and the cast drops any fraction.
        getBinding().angleSlider.binding.seekBar.setProgress((int) colorInfo.getAngle() + 180);
        // A start point is restored only when it has exactly two coordinates; otherwise the X and
        // Y sliders fall back to 50 and 100.
        if (colorInfo.getStartPoints().length == 2) {
            // Coordinates are scaled by 100 and shifted by 50, so 0.25 becomes 75 and -0.5 becomes
            // 0; the cast truncates toward zero.
            getBinding().startXSlider.binding.seekBar.setProgress((int) (colorInfo.getStartPoints()[0] * 100.0f + 50.0f));
            getBinding().startYSlider.binding.seekBar.setProgress((int) (colorInfo.getStartPoints()[1] * 100.0f + 50.0f));
        } else {
            getBinding().startXSlider.binding.seekBar.setProgress(50);
            getBinding().startYSlider.binding.seekBar.setProgress(100);
        }
        getBinding().radiusSlider.binding.seekBar.setProgress((int) colorInfo.getRadius());
        getBinding().offsetXSlider.binding.seekBar.setProgress((int) (colorInfo.getOffsetX() * 100.0f + 50.0f));
        getBinding().offsetYSlider.binding.seekBar.setProgress((int) (colorInfo.getOffsetY() * 100.0f + 50.0f));
        // Listeners are attached only after the initial progress values are set, so those
        // setProgress calls run while no ControllerHost is assigned to the sliders.
        getBinding().angleSlider.listener = controllerHost;
        getBinding().startXSlider.listener = controllerHost;
        getBinding().startYSlider.listener = controllerHost;
        getBinding().radiusSlider.listener = controllerHost;
        getBinding().offsetXSlider.listener = controllerHost;
        getBinding().offsetYSlider.listener = controllerHost;

        applyColorPreview();

        return view;
    }

    public final ColorInfo getColorInfo() {
        ColorInfo colorInfo = this.colorInfo;
        if (colorInfo != null) {
            return colorInfo;
        }
        MiscHelpers.throwUninitialized("colorInfo");
        throw null;
    }

    public final ColorEditBinding getBinding() {
        ColorEditBinding colorEditBinding = bi;
        if (colorEditBinding != null) {
            return colorEditBinding;
        }
        MiscHelpers.throwUninitialized("binding");
        throw null;
    }

    /**
     * Chooses the swatches from the number of hex codes: none hides the second swatch, one colors
     * only the first, and two or more color both while ignoring any code after the second.
     */
    public final void applyColorPreview() {
        ColorInfo colorInfo = this.getColorInfo();
        if (colorInfo.getHexCode().isEmpty()) {
            this.getBinding().firstColorView.setBackgroundColor(0xFFFFFF);
            this.getBinding().secondColorView.setVisibility(View.GONE);
        } else if (colorInfo.getHexCode().size() == 1) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // malformed hex code fails here.
            this.getBinding().firstColorView.setBackgroundColor(Color.parseColor(colorInfo.getHexCode().get(0)));
            this.getBinding().secondColorView.setVisibility(View.GONE);
        } else {
            this.getBinding().firstColorView.setBackgroundColor(Color.parseColor(colorInfo.getHexCode().get(0)));
            this.getBinding().secondColorView.setBackgroundColor(Color.parseColor(colorInfo.getHexCode().get(1)));
            this.getBinding().secondColorView.setVisibility(View.VISIBLE);
        }

        // New click listeners are set on every call, and the second argument tells the first
        // swatch (0) apart from the second (1).
        this.getBinding().firstColorView.setOnClickListener(new ColorPickerClickListener(this, 0));
        this.getBinding().secondColorView.setOnClickListener(new ColorPickerClickListener(this, 1));
    }
}
