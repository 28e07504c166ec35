package unnamed;

import android.widget.SeekBar;

import java.util.Locale;

/**
 * One seek bar of the icon edit sheet (progress 0..200): index 0 the offset X and 1 the offset Y,
 * both -1..1 half icon widths (100 is 0), 2 the scale, progress / 100 (100 is 1). Only the user's
 * moves reach the sheet's controller; the value text follows every change.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarSheet sheet;
    public final int index;

    public SeekBarChangeListener(SeekBarSheet sheet, int index) {
        this.sheet = sheet;
        this.index = index;
    }

    /** The value a progress stands for on this seek bar. */
    public float valueOf(int progress) {
        return index == 2 ? progress / 100f : (progress - 100) / 100f;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float value = valueOf(progress);
        SeekBarSheetBinding binding = sheet.binding;
        if (binding != null) {
            (index == 0 ? binding.firstText : index == 1 ? binding.secondText : binding.thirdText)
                    .setText(String.format(Locale.US, "%.2f", value));
        }
        DecorationListener controller = sheet.controller;
        if (!fromUser || controller == null) {
            return;
        }
        if (index == 0) {
            controller.setOffsetX(value);
        } else if (index == 1) {
            controller.setOffsetY(value);
        } else {
            controller.setDecScale(value);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
