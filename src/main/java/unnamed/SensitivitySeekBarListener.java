package unnamed;

import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.evmeria.store.Wallpaper3dPreview;

/**
 * The 3D preview's sensitivity bars: axis 0 is x, 1 is y. Progress 0..20 is sensitivity 0..1 in
 * steps of 0.05; it goes to the preview, its renderer and the setting the live wallpaper reads.
 */
public final class SensitivitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Wallpaper3dPreview preview;
    public final int axis;

    public SensitivitySeekBarListener(Wallpaper3dPreview preview, int axis) {
        this.preview = preview;
        this.axis = axis;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float value = progress / 20.0f;
        PreviewRenderer renderer = preview.glSurfaceView.renderer;
        if (axis == 0) {
            preview.sensitivityX = value;
            if (renderer != null) {
                renderer.sensitivityX = value;
            }
        } else {
            preview.sensitivityY = value;
            if (renderer != null) {
                renderer.sensitivityY = value;
            }
        }
        preview.glSurfaceView.invalidate();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PreferenceManager.getDefaultSharedPreferences(preview).edit()
                .putFloat(axis == 0 ? "parallax_wallpaper_sensitivity_x" : "parallax_wallpaper_sensitivity_y",
                        axis == 0 ? preview.sensitivityX : preview.sensitivityY)
                .apply();
    }
}
