/*
 * Handles clicks on two dock preferences, chosen by mode. Mode 0 opens DockBgSettingActivity from
 * the fragment. Any other mode shows a dialog with a seek bar for the dock icon size, and its
 * confirm button hands the seek bar to a DialogClickHandler. Both paths return false.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.sp.launcher.R;
import com.sp.launcher.setting.DockBgSettingActivity;
import com.sp.launcher.setting.fragment.DockPreFragment;
import com.sp.launcher.setting.pref.SettingsActivity;

public final class DockPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int mode;
    public final DockPreFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int i = mode;
        DockPreFragment dockPreFragment = fragment;
        switch (i) {
            case 0:
                // A failed launch is only printed, so the click does not crash the settings
                // screen.
                try {
                    dockPreFragment.startActivity(new Intent(dockPreFragment.getActivity(), DockBgSettingActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            default:
                int i2 = SettingsActivity.DEFAULT_VALUE;
                Activity activity = dockPreFragment.getActivity();
                int i3 = DockPreFragment.defaultIndex;
                View inflate = activity.getLayoutInflater().inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar seekBar = (SeekBar) inflate.findViewById(R.id.drawerIconSizeseekBar);
                TextView textView = (TextView) inflate.findViewById(R.id.drawerIconSizetextView);
                // The size factor becomes a whole percentage, and the seek bar is offset by 50, so
                // progress 0 means 50%. Example: a factor of 0.8 shows "80%" with progress 30.
                int dockIconSize = (int) (LauncherUtils.getDockIconSize(activity) * 100.0f);
                textView.setText(dockIconSize + "%");
                seekBar.setProgress(dockIconSize - 50);
                seekBar.setOnSeekBarChangeListener(new SeekBarTextListener(textView, 2));
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                // Cancel has no listener, so only confirm passes the seek bar on to
                // DialogClickHandler.
                builder.setTitle(R.string.pref_dock_icon_size_title).setView(inflate).setPositiveButton(R.string.confirm, new DialogClickHandler(dockPreFragment, 2, activity, seekBar)).setNegativeButton(R.string.cancel, null);
                Drawable background = builder.getBackground();
                // Rounded corners are applied only when the builder's background is a
                // MaterialShapeDrawable; any other background is left as it is.
                if (background instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) background).setCornerSize(dockPreFragment.getResources().getDimension(R.dimen.theme_card_round_corner));
                }
                builder.show();
                return false;
        }
    }

    public DockPreferenceClickListener(DockPreFragment dockPreFragment, int mode) {
        this.mode = mode;
        this.fragment = dockPreFragment;
    }
}
