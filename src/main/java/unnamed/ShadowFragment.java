/*
 * Builds the bottom panel for editing a Shadow by inflating the layout, showing the shadow's
 * current values on switches and sliders, and attaching listeners. shadow must be set before
 * onCreateView runs, and showStroke decides whether the in-stroke row appears.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iconlib.edit.studio.bean.Shadow;
import com.sp.launcher.R;

public final class ShadowFragment extends BaseFragment {
    public ShadowBinding binding;
    public Shadow shadow;
    public boolean showStroke;

    /**
     * Never returns null: an unset field goes to throwUninitialized, and throw null stops
     * execution if that call returns.
     */
    public final ShadowBinding getBinding() {
        ShadowBinding binding = this.binding;
        if (binding == null) {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    public final Shadow getShadow() {
        Shadow shadow = this.shadow;
        if (shadow == null) {
            MiscHelpers.throwUninitialized("shadow");
            throw null;
        }
        return shadow;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ShadowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lib_shadow_bottom_container, container, false,
                DataBindingUtil.getDefaultComponent());
		binding.enabledSwitch.setChecked(getShadow().getEnabled());
		// The listeners take this fragment plus an int selector: 0 and 1 for the two switches and
		// 12 for the action button.
		binding.enabledSwitch.setOnCheckedChangeListener(new SwitchToggleListener(this, 0));
        if (showStroke) {
            binding.inStrokeLayout.setVisibility(View.VISIBLE);
            binding.inStrokeSwitch.setChecked(getShadow().getInStroke());
			binding.inStrokeSwitch.setOnCheckedChangeListener(new SwitchToggleListener(this, 1));
        } else {
            binding.inStrokeLayout.setVisibility(View.GONE);
        }
		binding.actionButton.setOnClickListener(new ActionClickListener(this, 12));
		ComponentTask listener = new ComponentTask(this, 20);
		// Offsets map to progress as 16 + offset * 100, truncated toward zero, so an offset of 0.2
		// gives 36 and -0.16 gives 0.
		binding.offsetXSlider.binding.seekBar.setProgress((int) (16.0f + getShadow().getOffsetX() * 100.0f));
		binding.offsetYSlider.binding.seekBar.setProgress((int) (16.0f + getShadow().getOffsetY() * 100.0f));
		// Opacity and radius are cast straight to int, so fractional values are dropped.
		binding.opacitySlider.binding.seekBar.setProgress((int) getShadow().getOpacity());
		binding.radiusSlider.binding.seekBar.setProgress((int) getShadow().getRadius());
		// One ComponentTask is shared by all four sliders and attached only after the initial
		// progress values are set.
		binding.radiusSlider.listener = listener;
		binding.offsetXSlider.listener = listener;
		binding.offsetYSlider.listener = listener;
		binding.opacitySlider.listener = listener;
		return binding.getRoot();
    }
}
