/*
 * Handles a tap on an item of an installed theme's option dialog by matching the tapped label
 * against localized strings. One label applies the theme at the stored position. Another opens a
 * confirmation dialog whose OK button hands the title and position to UninstallThemeListener. Any
 * other label does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.lib.theme.ThemeInstalledView;

public final class ThemeInstallClickListener implements DialogInterface.OnClickListener {
   public final ThemeInstalledView themeView;
   public final String[] options;
   public final int position;
   public final String title;
   
   public ThemeInstallClickListener(ThemeInstalledView view, String[] options, int position, String title) {
      this.themeView = view;
      this.options = options;
      this.position = position;
      this.title = title;
   }
   
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int index = ThemeInstalledView.DEFAULT_INDEX;
      String[] items = this.options;
      // which indexes options, so the array must be the same one the dialog was built from.
      String selected = items[which];
      ThemeInstalledView view = themeView;
      Context context = view.context;
      String applyLabel = context.getString(2131952981);
      index = this.position;
      if (selected.equalsIgnoreCase(applyLabel)) {
         view.applyTheme(index);
      } else if (items[which].equalsIgnoreCase(context.getString(2131952996))) {
         MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2132017539);
         // A null negative listener still dismisses the dialog when cancel is tapped.
         builder.setMessage(2131952997).setPositiveButton(android.R.string.ok, new UninstallThemeListener(view, title, index)).setNegativeButton(android.R.string.cancel, null);
         builder.show();
      }
      
   }

}
