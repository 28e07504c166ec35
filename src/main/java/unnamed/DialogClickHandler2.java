/*
 * Dialog click listener that dispatches on action to one of nine behaviours, with target and extra
 * holding that action's arguments. The actions commit a picked color, enable the swipe-down
 * gesture, request Gmail permission, open a Play listing, set a logo mode, write a named backup,
 * start a purchase, open a link, and apply an online theme. Each branch casts target and extra to
 * the types it expects, so a mismatched pairing fails with ClassCastException only when the button
 * is clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.TwoStatePreference;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.colorpicker.ColorPickerLayout;
import com.solririo.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.iconlib.edit.studio.bean.IconConfig;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.Workspace;
import com.sp.launcher.util.PrimeUtils;
import com.sp.launcher.setting.fragment.GmailUnreadPreFragment;
import com.sp.launcher.setting.fragment.MorePreFragment;
import com.sp.launcher.setting.pref.CheckBoxPreference;

import java.io.IOException;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {

   public final int action;

   public final Object target;

   public final Object extra;

   public DialogClickHandler2(int action, Object target, Object extra) {
      this.action = action;
      this.target = target;
      this.extra = extra;
   }

   /**
    * The fragment argument is not stored; this builds action 5, with the name field as target and
    * the activity serving as the Context.
    */
   public DialogClickHandler2(MorePreFragment fragment, EditText nameText, Activity activity) {
      this.action = 5;
      this.target = nameText;
      this.extra = activity;
   }

   @Override
   public final void onClick(DialogInterface di, int which) {
      Object extra = this.extra;
      Object target = this.target;
      switch (this.action) {
      case 0: {
         AlphaColorPickerDialogFragment state = (AlphaColorPickerDialogFragment) target;
         ColorPickerLayout layout = (ColorPickerLayout) extra;
         // Acts only when the picker's color differs from the stored selection. The palette is
         // redrawn only when both the palette and the colors exist, and the listener callback
         // always fires.
         if (layout.pickerView.currentColor() != state.selectedColor) {
            int color = layout.pickerView.currentColor();
            if (state.selectedColor != color) {
               state.selectedColor = color;
               ColorPickerPalette palette = state.palette;
               if (palette != null) {
                  int[] colors = state.colors;
                  if (colors != null) {
                     palette.drawPalette(color, colors);
                  }
               }
            }
            state.onColorSelected(layout.pickerView.currentColor());
         }
         return;
      }
      case 1: {
         Context context = (Context) target;
         TwoStatePreference preference = (CheckBoxPreference) extra;
         // Sets the in-memory flag, the persisted preference "1" and the checkbox together, so all
         // three agree.
         Workspace.mSwipeGestureOn = true;
         PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_guesture_swipe_down", "1");
         preference.setChecked(true);
         di.dismiss();
         return;
      }
      case 2:
         GmailUnreadPreFragment.requestGmailPermission((GmailUnreadPreFragment) target, (String[]) extra, di);
         return;
      case 3: {
         Activity activity = (Activity) target;
         String packageName = (String) extra;
         LauncherUtils2.openInGooglePlay(activity, packageName);
         return;
      }
      case 4: {
         LogoEditFragment fragment = (LogoEditFragment) target;
         int[] modes = (int[]) extra;
         IconConfig config = fragment.iconConfig;
         // which is the clicked item's index and must be within modes.
         config.getLogo().setMode(modes[which]);
         di.dismiss();
         Context context = fragment.requireContext();
         AppUtils.notifyIconChanged(context);
         return;
      }
      case 5: {
         EditText text = (EditText) target;
         Context context = (Context) extra;
         // String concatenation turns the Editable into a plain String.
         String name = "" + text.getText();
         // An empty name shows a toast and leaves the dialog open for another try.
         if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, context.getString(R.string.pref_file_name_not_none), Toast.LENGTH_SHORT).show();
         } else {
            try {
               // If the backup fails, the partly written file at the backup directory plus name is
               // deleted. Once a name was given, the dialog is dismissed whether or not the backup
               // succeeded.
               BackupUtils.backup(context, name);
            } catch (IOException e) {
               Toast.makeText(context, context.getString(R.string.pref_error), Toast.LENGTH_SHORT).show();
               BackupUtils.deleteFile(StoragePaths.getBackupDirPath() + "/" + name);
            } catch (Exception e) {
               Toast.makeText(context, context.getString(R.string.pref_error), Toast.LENGTH_SHORT).show();
               BackupUtils.deleteFile(StoragePaths.getBackupDirPath() + "/" + name);
            }
            di.dismiss();
         }
         return;
      }
      case 6: {
         AppCompatActivity activity = (AppCompatActivity) target;
         BillingHelper helper = (BillingHelper) extra;
         // Prime users only get a toast, and the dialog stays open.
         if (PrimeUtils.isPrimeUser(activity)) {
            Toast.makeText(activity, R.string.prime_user, 0).show();
         } else {
            BillingRunnable task = new BillingRunnable(helper);
            // When the helper is not yet connected, it connects first and then runs the purchase
            // task instead of running it inline.
            if (helper.isSetup) {
               task.run();
            } else {
               helper.startConnection(task);
            }
            di.dismiss();
         }
         return;
      }
      case 7: {
         String link = (String) target;
         Context context = (Launcher) extra;
         // http and https URLs go to a browser, and the two keywords open store tabs. Any other
         // string is passed to the Play Store opener.
         if (URLUtil.isNetworkUrl(link)) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A false return shows a no-browser toast; the dialog is dismissed either way.
            if (!LauncherUtils2.startActivitySafely(context, intent)) {
               Toast.makeText(context, context.getString(R.string.no_browser_app_toast), Toast.LENGTH_SHORT).show();
            }
         } else if (TextUtils.equals(link, "theme_store")) {
            KKStoreTabHostActivity.startWithTab(context, "THEME", false);
         } else if (TextUtils.equals(link, "wallpaper")) {
            KKStoreTabHostActivity.startWithTab(context, "WALLPAPER", false);
         } else {
            LauncherUtils2.openUrlInGooglePlay(context, link);
         }
         di.dismiss();
         return;
      }
      default: {
         ThemeOnlineView view = (ThemeOnlineView) target;
         ThemeDataBeans beans = (ThemeDataBeans) extra;
         String mThemePackageName = beans.mThemePackageName;
         // Drops the first 19 characters of the package name to form the file name; a shorter
         // package name throws StringIndexOutOfBoundsException.
         String fileName = mThemePackageName.substring(19);
         Intent intent = new Intent("ACTION_APPLY_THEME");
         intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
         intent.putExtra("EXTRA_THEME_PKG", mThemePackageName);
         intent.putExtra("EXTRA_THEME_NAME", beans.mThemeName);
         Context context = view.getContext();
         // The apply broadcast is limited to this app's own package.
         intent.setPackage(context.getPackageName());
         context.sendBroadcast(intent);
         ThemeApplyTracker.onThemeApplied(beans);
         PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "theme_file_name", fileName);
         String mThemePackageName1 = beans.mThemePackageName;
         PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_theme_package_name", mThemePackageName1);
         String mThemeName = beans.mThemeName;
         PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "theme_name", mThemeName);
         // The wallpaper is looked for under the name with spaces removed, then under the name as
         // is (the folder a downloaded theme unpacks to): a theme named "Blue Sky" tries
         // "BlueSky/wallpaper.jpg" first. In each folder the jpg takes precedence over the png.
         String trimmedName = beans.mThemeName.replace(" ", "").trim();
         for (String name : new String[]{trimmedName + "/wallpaper.jpg", trimmedName + "/wallpaper.png",
               beans.mThemeName + "/wallpaper.jpg", beans.mThemeName + "/wallpaper.png"}) {
            if (LauncherFiles.fileExists(beans.mImgFilePath + name)) {
               // Only the first existing candidate is loaded, asynchronously; if none exists, no
               // wallpaper task runs.
               LauncherUtils.runAsync(new UiTaskRunnable(18, view, beans.mImgFilePath + name), new ComponentTask(view, 29));
               break;
            }
         }
         di.dismiss();
         return;
      }
      }
   }
}
