package unnamed;

import com.google.android.material.slider.Slider;
import com.sp.launcher.liquidglass.LiquidGlassView;
import com.sp.launcher.setting.LiquidGlassViewConfigActivity;

/**
 * A slider of the liquid glass screen, by index: 0 corner radius, 1 refraction height, 2
 * refraction offset (those three in dp), 3 blur radius, 4 dispersion, 5 stroke width, 6 stroke
 * intensity, 7 stroke inset. The preview glass takes the value at once; Apply stores it.
 */
public final class SliderListener implements Slider.OnChangeListener {
    public final LiquidGlassViewConfigActivity activity;
    public final int index;

    public SliderListener(LiquidGlassViewConfigActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        LiquidGlassView glass = activity.glassView;
        if (glass == null) {
            return;
        }
        switch (index) {
            case 0:
                glass.setCornerRadius(LiquidGlassUtils.dpToPx(activity.getResources(), value));
                break;
            case 1:
                glass.setRefractionHeight(LiquidGlassUtils.dpToPx(activity.getResources(), value));
                break;
            case 2:
                glass.setRefractionOffset(LiquidGlassUtils.dpToPx(activity.getResources(), value));
                break;
            case 3:
                glass.setBlurRadius(value);
                break;
            case 4:
                glass.dispersion = Math.max(0f, Math.min(1f, value));
                glass.updateParams();
                break;
            case 5:
                glass.setStrokeWidth(value);
                break;
            case 6:
                glass.setStrokeIntensity(value);
                break;
            default:
                glass.strokeInset = Math.max(0f, value);
                glass.updateParams();
                break;
        }
        glass.invalidate();
    }
}
