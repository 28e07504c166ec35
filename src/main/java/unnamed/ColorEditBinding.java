package unnamed;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.sp.launcher.R;

/** The binding of lib_color_edit_bottom_container: a colour's type, its two colours and its gradient's sliders. */
public abstract class ColorEditBinding extends ViewDataBinding {
    public final Spinner typeSpinner;
    public final View firstColorView;
    public final View secondColorView;
    public final SeekbarContainerView angleSlider;
    public final SeekbarContainerView startXSlider;
    public final SeekbarContainerView startYSlider;
    public final SeekbarContainerView radiusSlider;
    public final SeekbarContainerView offsetXSlider;
    public final SeekbarContainerView offsetYSlider;
    /** The second colour's label and picker (the picker is secondColorView), shown for gradients. */
    public final View secondColorLabel;
    public final View secondColorPicker;
    /** The angle and radius sliders' own title and value views, shown by gradient type. */
    public final View angleLabel;
    public final View angleValue;
    public final View radiusLabel;
    public final View radiusValue;

    protected ColorEditBinding(DataBindingComponent component, View root, Spinner typeSpinner, View firstColorView, View secondColorView, SeekbarContainerView angleSlider, SeekbarContainerView startXSlider, SeekbarContainerView startYSlider, SeekbarContainerView radiusSlider, SeekbarContainerView offsetXSlider, SeekbarContainerView offsetYSlider) {
        super(component, root, 0);
        this.typeSpinner = typeSpinner;
        this.firstColorView = firstColorView;
        this.secondColorView = secondColorView;
        this.angleSlider = angleSlider;
        this.startXSlider = startXSlider;
        this.startYSlider = startYSlider;
        this.radiusSlider = radiusSlider;
        this.offsetXSlider = offsetXSlider;
        this.offsetYSlider = offsetYSlider;
        this.secondColorLabel = root.findViewById(R.id.color_second_label);
        this.secondColorPicker = secondColorView;
        this.angleLabel = angleSlider != null ? angleSlider.binding.title : null;
        this.angleValue = angleSlider != null ? angleSlider.binding.value : null;
        this.radiusLabel = radiusSlider != null ? radiusSlider.binding.title : null;
        this.radiusValue = radiusSlider != null ? radiusSlider.binding.value : null;
    }
}
