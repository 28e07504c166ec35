/*
 * Handles clicks from several launcher and theme dialogs in one class. The kind chosen at
 * construction picks a branch in onClick, and target plus three untyped args carry whatever that
 * branch casts them to. Grid-size branches copy picker values into a profile, persist them and
 * refresh a summary. Icon-scale branches turn a seek bar offset into a scale, the icon-pack branch
 * acts on a chosen option, the shortcut branch rebinds a shortcut to a chosen app, and the
 * remaining branch starts a theme download. Callers must pass objects of the types the matching
 * branch casts, or the cast throws ClassCastException.
 */
package unnamed;

import android.widget.Toast;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.lib.theme.IconPackView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.sp.launcher.Launcher;
import com.sp.launcher.setting.fragment.DesktopPreFragment;
import com.sp.launcher.setting.fragment.DrawerPreFragment;
import com.sp.launcher.setting.fragment.FolderPreFragment;

import java.util.ArrayList;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 5 have their own cases, and every other value, including
     * the 6 set by the theme constructor, falls to the download branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Stores each argument in its slot exactly as given, with kind passed last.
     */
    public DialogClickListener2(Object target, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Fixes kind at 6, so clicks reach the default download branch, where tag and p become the
     * download arguments.
     */
    public DialogClickListener2(Activity activity, ThemeOnlineView themeFragment,
                               ThemeDataBeans themeData, String tag, String p) {
        this.kind = 6;
        this.target = themeFragment;
        this.arg1 = themeData;
        this.arg2 = tag;
        this.arg3 = p;
    }

    /**
     * Puts seekBar in arg2 and activity in arg3, the slots cases 2 and 3 read them from; id
     * becomes kind, so 2 or 3 routes to an icon-scale branch.
     */
    public DialogClickListener2(ProfileListFragment fragment, Preference preference,
                               Activity activity, SeekBar seekBar, int id) {
        this.kind = id;
        this.target = fragment;
        this.arg1 = preference;
        this.arg3 = activity;
        this.arg2 = seekBar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
        case 0: {
            DesktopPreFragment desktopPreFragment = (DesktopPreFragment) this.target;
            NumberPicker rowPicker = (NumberPicker) this.arg1;
            NumberPicker columnPicker = (NumberPicker) this.arg2;
            Activity activity = (Activity) this.arg3;
            int defaultIndex = DesktopPreFragment.defaultIndex;
            // The profile is updated first so the summary below reads the new values; the
            // preferences then store the same picker values under the row and column keys.
            desktopPreFragment.mProfile.numRows = rowPicker.getValue();
            desktopPreFragment.mProfile.numColumns = columnPicker.getValue();
            int rows = rowPicker.getValue();
            PrefsHelper.getInstance(activity).putInt(rows, PrefsHelper.getPrefsName(activity), "pref_desktop_grid_row_size");
            int columns = columnPicker.getValue();
            PrefsHelper.getInstance(activity).putInt(columns, PrefsHelper.getPrefsName(activity), "pref_desktop_grid_cloumn_size");
            // For example, 5 rows and 4 columns give the summary "5 x 4".
            desktopPreFragment.gridSizePref.setSummary(((int) desktopPreFragment.mProfile.numRows) + " x " + ((int) desktopPreFragment.mProfile.numColumns));
            dialogInterface.dismiss();
            return;
        }
        case 1: {
            FolderPreFragment folderPreFragment = (FolderPreFragment) this.target;
            NumberPicker rowPicker = (NumberPicker) this.arg1;
            NumberPicker columnPicker = (NumberPicker) this.arg2;
            Activity activity = (Activity) this.arg3;
            int defaultInt = FolderPreFragment.DEFAULT_INT;
            rowPicker.getValue();
            columnPicker.getValue();
            // Same flow as the desktop grid, but for the folder grid's maximum rows and columns
            // and their own preference keys.
            folderPreFragment.mProfile.maxFolderRows = rowPicker.getValue();
            folderPreFragment.mProfile.maxFolderColumns = columnPicker.getValue();
            int rows = rowPicker.getValue();
            PrefsHelper.getInstance(activity).putInt(rows, PrefsHelper.getPrefsName(activity), "pref_max_folder_grid_row_size");
            int columns = columnPicker.getValue();
            PrefsHelper.getInstance(activity).putInt(columns, PrefsHelper.getPrefsName(activity), "pref_max_folder_grid_column_size");
            folderPreFragment.maxFolderGridSizePref.setSummary(folderPreFragment.mProfile.maxFolderRows + " x " + folderPreFragment.mProfile.maxFolderColumns);
            dialogInterface.dismiss();
            return;
        }
        case 2: {
            DesktopPreFragment desktopPreFragment = (DesktopPreFragment) this.target;
            Preference preference = (Preference) this.arg1;
            Activity activity = (Activity) this.arg3;
            SeekBar seekBar = (SeekBar) this.arg2;
            // Only the icon scale preference persists a value; any other preference passed here
            // just gets its summary updated.
            if (preference == desktopPreFragment.iconScalePref) {
                // Progress is an offset from 50 percent: progress 50 gives (50 + 50) / 100 = 1.0
                // and the summary "100%", while progress 0 gives 0.5 and "50%".
                float progress = (float) ((seekBar.getProgress() + 50) / 100.0d);
                PrefsHelper.getInstance(activity).putFloat(PrefsHelper.getPrefsName(activity), "pref_desktop_icon_scale", progress);
            }
            preference.setSummary((seekBar.getProgress() + 50) + "%");
            dialogInterface.dismiss();
            return;
        }
        case 3: {
            DrawerPreFragment drawerPreFragment = (DrawerPreFragment) this.target;
            Preference preference = (Preference) this.arg1;
            Activity activity = (Activity) this.arg3;
            SeekBar seekBar = (SeekBar) this.arg2;
            if (preference == drawerPreFragment.iconScalePref) {
                // Same conversion as the desktop branch, stored under the drawer's icon scale key.
                float progress = (float) ((seekBar.getProgress() + 50) / 100.0d);
                PrefsHelper.getInstance(activity).putFloat(PrefsHelper.getPrefsName(activity), "pref_drawer_icon_scale", progress);
            }
            preference.setSummary((seekBar.getProgress() + 50) + "%");
            dialogInterface.dismiss();
            return;
        }
        case 4: {
            IconPackView iconPackFragment = (IconPackView) this.target;
            String[] options = (String[]) this.arg1;
            ThemeDataBeans themeData = (ThemeDataBeans) this.arg2;
            String p = (String) this.arg3;
            int state = IconPackView.DEFAULT_STATE;
            // which is the tapped row, so options must be the same array the list dialog shows;
            // the label is matched case-insensitively against localized strings.
            String action = options[which];
            Context context = iconPackFragment.context;
            if (action.equalsIgnoreCase(context.getString(2131952981))) {
                // setPackage limits the broadcast to this app's own package; it carries the
                // theme's package and name, filter takes the package before sending, and the
                // tracker is told afterwards.
                Intent intent = new Intent("ACTION_APPLY_THEME");
                intent.putExtra("EXTRA_THEME_FILE_NAME", "");
                intent.putExtra("EXTRA_THEME_PKG", themeData.mThemePackageName);
                intent.putExtra("EXTRA_THEME_NAME", themeData.mThemeName);
                intent.setPackage(context.getPackageName());
                iconPackFragment.filter = themeData.mThemePackageName;
                context.sendBroadcast(intent);
                ThemeApplyTracker.onThemeApplied(themeData);
                return;
            }
            if (options[which].equalsIgnoreCase(context.getString(2131952996))) {
                // The second option asks for confirmation first: only OK runs DialogClickHandler
                // mode 6 with p and the theme, and Cancel just closes.
                MaterialAlertDialogBuilder styledDialog =
                        new MaterialAlertDialogBuilder(context, 2132017539);
                styledDialog
                        .setMessage(2131952997)
                        .setPositiveButton(
                                android.R.string.ok,
                                new DialogClickHandler(iconPackFragment, 6, p, themeData))
                        .setNegativeButton(android.R.string.cancel, null);

                // The corner size is applied only when the builder's background is a
                // MaterialShapeDrawable; otherwise the dialog keeps its default shape.
                Drawable background = styledDialog.getBackground();
                if (background instanceof MaterialShapeDrawable) {
                    MaterialShapeDrawable dialogBackground = (MaterialShapeDrawable) background;
                    Resources resources = iconPackFragment.getResources();
                    dialogBackground.setCornerSize(resources.getDimension(2131167042));
                }

                styledDialog.show();
                return;
            }
            // A label matching neither option does nothing.
            return;
        }
        case 5: {
            Launcher launcherActivity = (Launcher) this.target;
            ArrayList componentsList = (ArrayList) this.arg1;
            LauncherShortcutInfo shortcutDragInfo = (LauncherShortcutInfo) this.arg2;
            View view = (View) this.arg3;
            BitmapDrawable bitmapDrawable = Launcher.sBitmapDrawable;
            // which indexes componentsList, so the list must be in the order shown in the dialog;
            // the shortcut takes that app's intent, title and icon, with itemType set to 0.
            AppInfo app = (AppInfo) componentsList.get(which);
            shortcutDragInfo.intent = app.intent;
            shortcutDragInfo.title = app.title;
            shortcutDragInfo.itemType = 0;
            shortcutDragInfo.bitmapInfo = app.bitmapInfo;
            // The shortcut is stored in the background, then its view shows the chosen app.
            AsyncLaunch.launch(() -> {
                com.sp.launcher.LauncherModel.updateItemInDatabase(launcherActivity, shortcutDragInfo);
                view.post(() -> launcherActivity.applyItemToView(view, shortcutDragInfo));
                return null;
            });
            // The dialog closes at once, without waiting for the background update.
            dialogInterface.dismiss();
            return;
        }
        default: {
            ThemeOnlineView themeFragment = (ThemeOnlineView) this.target;
            ThemeDataBeans themeData = (ThemeDataBeans) this.arg1;
            String tag = (String) this.arg2;
            String p = (String) this.arg3;
            int state = ThemeOnlineView.DEFAULT_VALUE;
            // A null fragment or theme skips straight to dismissal without any message.
            if (themeFragment != null && themeData != null) {
                ThemeOnlineViewModel vm = themeFragment.themeHelper;
                // With no view model, the error is logged and a toast shown, then the dialog
                // closes and no download starts.
                if (vm == null) {
                    Log.e("ThemeOnlineView", "ViewModel not initialized! Call setViewModelAndLifecycle() first");
                    Toast.makeText(themeFragment.context, "Download failed: ViewModel not ready", Toast.LENGTH_SHORT).show();
                    dialogInterface.dismiss();
                    return;
                } else {
                    // selectedTheme is set before the download starts, so it names the theme being
                    // fetched.
                    themeFragment.selectedTheme = themeData;
                    vm.downloadTheme(tag, p, themeData);
                }
            }
            dialogInterface.dismiss();
            return;
        }
        }
    }
}
