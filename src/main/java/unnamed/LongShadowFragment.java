/*
 * Builds the long-shadow editor screen: it inflates the layout, seeds an enable switch and three
 * sliders from the current LongShadow, and routes all slider changes through one shared
 * ComponentTask.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iconlib.edit.studio.bean.LongShadow;

public final class LongShadowFragment extends BaseFragment {
    /**
     * Must be assigned before onCreateView runs, because the view setup reads it through
     * getShadow.
     */
    public LongShadow shadow;

    public LongShadowBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LongShadowBinding) ViewDataBinding.inflateInternal(inflater, 2131558777, container, false,
                DataBindingUtil.getDefaultComponent());

        binding.enabledSwitch.setChecked(getShadow().getEnabled());
        binding.enabledSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));

        final ComponentTask listener = new ComponentTask(this, 9);
        // The angle is shifted by 180 to fit the seek bar, so angle 0 sets progress 180 and angle
        // -90 sets 90; the int cast truncates any fraction.
        binding.angleSlider.binding.seekBar.setProgress((int) (getShadow().getAngle() + 180f));
        binding.opacitySlider.binding.seekBar.setProgress((int) getShadow().getOpacity());
        binding.radiusSlider.binding.seekBar.setProgress((int) getShadow().getRadius());

        // Listeners are attached only after all three sliders are seeded, and one instance serves
        // radius, angle and opacity.
        binding.radiusSlider.listener = listener;
        binding.angleSlider.listener = listener;
        binding.opacitySlider.listener = listener;

        return binding.getRoot();
    }

    public final LongShadow getShadow() {
        return shadow;
    }

    public final LongShadowBinding getBinding() {
        return binding;
    }
}
