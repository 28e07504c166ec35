/*
 * Bottom-panel fragment for editing a stroke. onCreateView inflates its data-binding layout and
 * shows the stroke's enabled state, width and opacity. It then attaches listeners to the switch,
 * the action button and both slider panels. The stroke field must be assigned before the view is
 * created.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.iconlib.edit.studio.bean.Stroke;
import com.sp.launcher.R;

public final class StrokeEditorFragment extends BaseFragment
{
    public Stroke stroke;
    public StrokeEditorBinding binding;

    /**
     * Throws instead of returning null when onCreateView has not assigned the binding yet.
     */
    public final StrokeEditorBinding getBinding() {
        StrokeEditorBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        MiscHelpers.throwUninitialized("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        StrokeEditorBinding inflate = (StrokeEditorBinding) DataBindingUtil.inflate(layoutInflater, R.layout.lib_stroke_bottom_container, parent, false,
                DataBindingUtil.getDefaultComponent());
        this.binding = inflate;
        // The checked state is set before the listener is attached, so showing the initial value
        // does not fire the switch callback.
        getBinding().enableSwitch.setChecked(getStroke().getEnabled());
        getBinding().enableSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 4));
        getBinding().actionButton.setOnClickListener(new ActionClickListener(this, 14));
        ComponentTask editorCallback = new ComponentTask(this, 24);
        // Width is scaled to hundredths and truncated, so 0.255 becomes 25; opacity is cast
        // without scaling.
        getBinding().widthPanel.binding.seekBar.setProgress((int) (getStroke().getWidth() * 100.0f));
        getBinding().opacityPanel.binding.seekBar.setProgress((int) getStroke().getFill().getOpacity());
        // Both panels share one callback, which is assigned only after their starting progress has
        // been set.
        getBinding().widthPanel.listener = editorCallback;
        getBinding().opacityPanel.listener = editorCallback;
        return getBinding().getRoot();
    }

    public final Stroke getStroke() {
        Stroke stroke = this.stroke;
        if (stroke != null) {
            return stroke;
        }
        MiscHelpers.throwUninitialized("stroke");
        throw null;
    }
}
