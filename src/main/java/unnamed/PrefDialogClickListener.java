/*
 * Dialog click handler whose action depends on kind. kind 0 restores the backup at `position` in a
 * MorePreFragment's backupFiles. Any other kind applies theme `position` on a ThemeInstalledView.
 * `owner` must be of the type its branch casts to.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import com.welrovan.lib.theme.ThemeInstalledView;
import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.MorePreFragment;

import java.io.IOException;

public final class PrefDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;

    public PrefDialogClickListener(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                int i = position;
                MorePreFragment morePreFragment = (MorePreFragment) owner;
                int i2 = MorePreFragment.defaultValue;
                // An IOException or any other Exception shows the same error toast. On success, a
                // TaskRunnable2 is posted to run after 1000 ms. The dialog is dismissed whether
                // the restore succeeds or fails.
                try {
                    BackupUtils.restore(morePreFragment.mContext, morePreFragment.backupFiles[i]);
                    new Handler().postDelayed(new TaskRunnable2(8), 1000);
                } catch (IOException e) {
                    Toast.makeText(morePreFragment.getActivity(), R.string.pref_error, Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                    Toast.makeText(morePreFragment.getActivity(), R.string.pref_error, Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                return;
            default:
                int index = position;
                int defaultIndex = ThemeInstalledView.DEFAULT_INDEX;
                ((ThemeInstalledView) owner).applyTheme(index);
        }
    }
}
