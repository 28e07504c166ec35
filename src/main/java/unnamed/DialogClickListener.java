/*
 * Handles a dialog button for the launcher's edit mode. The chosen action is fixed when the
 * listener is built.
 */
package unnamed;

import android.content.DialogInterface;

import com.sp.launcher.EditModePagedView;
import com.sp.launcher.setting.pref.SettingsActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final EditModePagedView editView;

    public DialogClickListener(EditModePagedView homeShowCardView, int action) {
        this.action = action;
        this.editView = homeShowCardView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Action 0 opens settings. Any other value records the super-folder intro as seen. The
        // clicked button index which is never read.
        switch (this.action) {
            case 0:
                // The edit view's launcher is the context used to open settings.
                SettingsActivity.openSettings(this.editView.launcher);
                break;
            default:
                EditModePagedView editModePagedView = this.editView;
                // Stores true under this key in the preferences file whose name PrefsHelper gives
                // for the launcher.
                PrefsHelper.getInstance(editModePagedView.launcher).putBoolean(PrefsHelper.getPrefsName(editModePagedView.launcher), "KEY_EVER_INTRO_SUPER_FOLDER", true);
                break;
        }
    }
}
