package unnamed;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sp.launcher.R;
import com.sp.switchwidget.SwitchViewImageView;

/**
 * Base for switch widget items; subclasses bind their icon, toggle their state and clean up in
 * unregister.
 */
public abstract class SwitchItem {
    public final Activity activity;
    public String key;
    public int ringerMode = 0;

    public SwitchItem(final Activity activity) {
        this.activity = activity;
    }

    public abstract String getKey();

    public abstract void bindView(SwitchViewImageView view);

    public abstract void unregister();

    public abstract void toggle();

    /**
     * Returns true below API 23 or without an activity. Otherwise, when write access is missing,
     * it shows a settings prompt and returns false without waiting for the user.
     */
    public final boolean hasWriteSettingsPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            final Activity activity = this.activity;
            if (activity != null) {
                final boolean canWrite = Settings.System.canWrite(activity);
                if (!canWrite) {
                    final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.LibTheme_MD_Dialog);
                    builder.setTitle(R.string.notice).setMessage(R.string.request_write_setting_permission).setPositiveButton(R.string.go_to_set, new DialogButtonListener(this, 6));
                    builder.show();
                }
                return canWrite;
            }
        }
        return true;
    }
}
