package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Shows a size dialog's seek bar position as a percent while it moves. The mode says how the
 * dialog maps progress to percent: the scale dialogs (1 desktop icon, 2 dock icon, 4 drawer icon,
 * 6 folder icon, 9 all icons) start at 50%, so percent = progress + 50; the text size dialogs (0
 * desktop, 3 drawer, 7 folder, 8 all) show the progress itself; 5 (icon background transparency)
 * runs 0..255 and shows progress * 100 / 255.
 */
public final class SeekBarTextListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView textView;
    public final int mode;

    public SeekBarTextListener(TextView textView, int mode) {
        this.textView = textView;
        this.mode = mode;
    }

    /** The percent shown for a progress value in the given mode. */
    public static int percentFor(int mode, int progress) {
        switch (mode) {
            case 1:
            case 2:
            case 4:
            case 6:
            case 9:
                return progress + 50;
            case 5:
                return progress * 100 / 255;
            default:
                return progress;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        textView.setText(percentFor(mode, progress) + "%");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
