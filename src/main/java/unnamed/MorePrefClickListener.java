/*
 * Handles clicks on MorePreFragment preferences, with action choosing the behavior. 0 asks for
 * confirmation to restore defaults, 1 asks for a backup name prefilled with the current time, 2
 * lists saved backups newest first so one can be picked for restore, and any other value sends the
 * exit-launcher broadcast, calls HomeReset when this app is the default launcher, and finishes the
 * activity. Dialog buttons hand the real work to MorePreferenceClickListener or
 * DialogClickHandler2 along with the fragment. Every branch returns false.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.liblauncher.launcherguide.HomeReset;
import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.MorePreFragment;
import com.sp.launcher.setting.pref.SettingsActivity;

import java.io.File;
import java.util.Calendar;

public final class MorePrefClickListener implements Preference.OnPreferenceClickListener {

    public final int action;
    public final MorePreFragment fragment;

    public MorePrefClickListener(MorePreFragment morePreFragment, int action) {
        this.action = action;
        this.fragment = morePreFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int action = this.action;
        MorePreFragment morePreFragment = this.fragment;
        switch (action) {
            case 0: {
                int fragmentId = SettingsActivity.fragmentId;
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(morePreFragment.getActivity());
                // The confirm button passes action 1 to MorePreferenceClickListener; cancel has no
                // listener and only closes the dialog.
                materialAlertDialogBuilder.setTitle(R.string.restore_default_title).setMessage(R.string.restore_dialog_msg).setPositiveButton(R.string.confirm, new MorePreferenceClickListener(morePreFragment, 1)).setNegativeButton(R.string.cancel, null);
                Drawable background = materialAlertDialogBuilder.getBackground();
                // The card corner radius is applied only when the background is a
                // MaterialShapeDrawable, and it must be set before show().
                if (background instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) background).setCornerSize(morePreFragment.getResources().getDimension(R.dimen.theme_card_round_corner));
                }
                materialAlertDialogBuilder.show();
                return false;
            }
            case 1: {
                int fragmentId = SettingsActivity.fragmentId;
                Activity activity = morePreFragment.getActivity();
                View viewInflate = activity.getLayoutInflater().inflate(R.layout.dialog_create_backup, null);
                EditText editText = (EditText) viewInflate.findViewById(R.id.backupTitleId);
                // kk is the hour of day from 1 to 24, so the default name sorts by time and
                // contains no spaces or colons.
                editText.setText(DateFormat.format("yyyy-MM-dd_kk-mm-ss", Calendar.getInstance()));
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity);
                // DialogClickHandler2 gets the EditText itself, so it reads whatever name the user
                // has typed when confirm is pressed.
                materialAlertDialogBuilder.setTitle(R.string.pref_more_backup_title).setView(viewInflate).setPositiveButton(R.string.confirm, new DialogClickHandler2(morePreFragment, editText, activity)).setNegativeButton(R.string.cancel, null);
                Drawable background = materialAlertDialogBuilder.getBackground();
                if (background instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) background).setCornerSize(morePreFragment.getResources().getDimension(R.dimen.theme_card_round_corner));
                }
                materialAlertDialogBuilder.show();
                return false;
            }
            case 2: {
                int fragmentId = SettingsActivity.fragmentId;
                morePreFragment.getActivity();
                // listFiles returns null when the directory is missing or unreadable; in that case
                // no dialog is shown and the method falls through to the final return.
                File[] fileArrListFiles = new File(LauncherFiles.getBackupsDir().concat("/")).listFiles();
                morePreFragment.backupFiles = fileArrListFiles;
                if (fileArrListFiles != null) {
                    // Newest backups first.
                    for (int i = 1; i < morePreFragment.backupFiles.length; i++) {
                        // Sorts in place with a selection-style pass: each later file newer than
                        // slot i - 1 is swapped into it. Example with times [1, 3, 2]: i = 1 swaps
                        // 3 in, giving [3, 1, 2]; i = 2 swaps 2 in, giving [3, 2, 1].
                        for (int i2 = i; i2 < morePreFragment.backupFiles.length; i2++) {
                            int i3 = i - 1;
                            if (morePreFragment.backupFiles[i3].lastModified() < morePreFragment.backupFiles[i2].lastModified()) {
                                File[] fileArr = morePreFragment.backupFiles;
                                File file = fileArr[i3];
                                fileArr[i3] = fileArr[i2];
                                fileArr[i2] = file;
                            }
                        }
                    }
                    // Names are taken in the sorted order, so list item k names backupFiles[k].
                    String[] strArr = new String[morePreFragment.backupFiles.length];
                    int i4 = 0;
                    while (true) {
                        File[] fileArr2 = morePreFragment.backupFiles;
                        if (i4 < fileArr2.length) {
                            strArr[i4] = fileArr2[i4].getName();
                            i4++;
                        } else {
                            MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(morePreFragment.getActivity(), R.style.LibTheme_MD_Dialog);
                            // Item clicks go to MorePreferenceClickListener with action 0, which
                            // gets the fragment and so can reach the sorted backupFiles.
                            materialAlertDialogBuilder2.setTitle(R.string.pref_more_restore_title).setItems(strArr, new MorePreferenceClickListener(morePreFragment, 0));
                            Drawable background2 = materialAlertDialogBuilder2.getBackground();
                            if (background2 instanceof MaterialShapeDrawable) {
                                ((MaterialShapeDrawable) background2).setCornerSize(morePreFragment.getResources().getDimension(R.dimen.theme_card_round_corner));
                            }
                            materialAlertDialogBuilder2.show();
                            return false;
                        }
                    }
                }
                // Reached only when listFiles returned null.
                return false;
            }
            default: {
                int fragmentId = SettingsActivity.fragmentId;
                // The exit broadcast is sent before the home reset and before the activity
                // finishes.
                BroadcastUtils.send("com.sp.launcher.broadcast.action_exit_launcher", "Exit");
                // HomeReset.reset is called only when this app is the default launcher.
                if (SettingsActivity.isDefaultLauncher(morePreFragment.mContext)) {
                    HomeReset.reset(morePreFragment.getActivity());
                }
                morePreFragment.getActivity().finish();
                return false;
            }
        }
    }
}
