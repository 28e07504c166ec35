package rounded.corners.roundcorner;

import android.widget.SeekBar;
import android.widget.TextView;

import rounded.corners.roundcorner.util.Prefs;

/** The radius seek bar: shows the value, stores it and resizes the shown corners. */
final class RadiusChangeListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;
    final TextView valueView;

    RadiusChangeListener(MainActivity activity, TextView valueView) {
        this.activity = activity;
        this.valueView = valueView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        valueView.setText(String.valueOf(progress));
        Prefs.setRadius(activity.getApplicationContext(), progress);
        activity.cornerManager.update(false, true, false);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
