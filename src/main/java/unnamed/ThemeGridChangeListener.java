/*
 * Preference change listener for the theme settings screen. Action 0 maps a chosen preset index
 * from 0 to 3 to an icon scale, text size, two-line label flag and drawer grid adjusted from the
 * stored default sizes. applyGridSettings then writes these to preferences, to the fragment's
 * summaries and checkbox, and to the device profile. Any other action parses the value and
 * recreates the activity. Every branch returns true, so the change is always accepted.
 */
package unnamed;

import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;

import com.sp.launcher.setting.fragment.ThemePreFragment;

public final class ThemeGridChangeListener implements Preference.OnPreferenceChangeListener {

   public final int action;

   public final ThemePreFragment fragment;

   public ThemeGridChangeListener(ThemePreFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   public void applyGridSettings(Context context, float iconScale, float textSize, boolean twoLineLabels, int rows, int columns, int landscapeRows, int landscapeColumns) {
      PrefsHelper.getInstance(context).putFloat(PrefsHelper.getPrefName(context), "pref_icon_scale", iconScale);
      PrefsHelper.getInstance(context).putFloat(PrefsHelper.getPrefName(context), "pref_theme_all_text_size", textSize);
      ThemePreFragment fragment = this.fragment;
      // Summaries show truncated percentages: a scale of 1.235 becomes "123%".
      fragment.iconScalePreference.setSummary((int)(iconScale * 100.0F) + "%");
      fragment.textSizePreference.setSummary((int)(textSize * 100.0F) + "%");
      // The two-line flag goes to the default shared preferences, unlike the other values, which
      // go through PrefsHelper.
      PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_drawer_display_label_as_two_lines", twoLineLabels).apply();
      TwoStatePreference twoLinesPreference = fragment.drawerLabelTwoLinesPreference;
      // The checkbox may be absent; the preference is stored either way.
      if(twoLinesPreference != null) {
         twoLinesPreference.setChecked(twoLineLabels);
      }

      DeviceProfile profile = fragment.mProfile;
      // Portrait grid values are set on the live profile and persisted; putInt takes the value
      // first, then the prefs name, then the key.
      profile.drawerRows = rows;
      profile.drawerColumns = columns;
      PrefsHelper.getInstance(context).putInt(rows, PrefsHelper.getPrefName(context), "pref_drawer_grid_row_size");
      PrefsHelper.getInstance(context).putInt(columns, PrefsHelper.getPrefName(context), "pref_drawer_grid_cloumn_size");
      profile = fragment.mProfile;
      profile.drawerLandscapeRows = landscapeRows;
      profile.drawerLandscapeColumns = landscapeColumns;
      PrefsHelper.getInstance(context).putInt(landscapeRows, PrefsHelper.getPrefName(context), "pref_drawer_landscape_grid_row_size");
      PrefsHelper.getInstance(context).putInt(landscapeColumns, PrefsHelper.getPrefName(context), "pref_drawer_landscape_grid_cloumn_size");
   }

   @Override
   public final boolean onPreferenceChange(Preference preference, Object value) {
      ThemePreFragment fragment = this.fragment;
      switch(this.action) {
      case 0: {
         // A value that is not numeric throws NumberFormatException before anything is changed.
         int parseInt = Integer.parseInt((String)value);
         Context mContext = fragment.mContext;
         // Each default is read from the grid key with "pref_default_size" appended.
         int columns = LauncherUtils.getPrefInt(mContext, "pref_drawer_grid_cloumn_sizepref_default_size");
         int landscapeColumns = LauncherUtils.getPrefInt(mContext, "pref_drawer_landscape_grid_cloumn_sizepref_default_size");
         int rows = LauncherUtils.getPrefInt(mContext, "pref_drawer_grid_row_sizepref_default_size");
         int landscapeRows = LauncherUtils.getPrefInt(mContext, "pref_drawer_landscape_grid_row_sizepref_default_size");
         // With preset 0, icons are 0.8, text 0.9, two-line labels on, and one extra column in
         // both orientations. Preset 1 keeps the defaults at 1.0. Preset 2 uses 1.235 and one
         // fewer landscape column. Preset 3 uses 1.4 and one fewer row and column in both
         // orientations; for example, defaults of 5 rows and 4 columns become 4 and 3. Any other
         // index changes nothing.
         if (parseInt != 0) {
            if (parseInt != 1) {
               if (parseInt != 2) {
                  if (parseInt == 3) {
                     applyGridSettings(mContext, 1.4F, 1.4F, false, rows - 1, columns - 1, landscapeRows - 1, landscapeColumns - 1);
                  }
               } else {
                  applyGridSettings(mContext, 1.235F, 1.235F, false, rows, columns, landscapeRows, landscapeColumns - 1);
               }
            } else {
               applyGridSettings(mContext, 1.0F, 1.0F, false, rows, columns, landscapeRows, landscapeColumns);
            }
         } else {
            applyGridSettings(mContext, 0.8F, 0.9F, true, rows, columns + 1, landscapeRows, landscapeColumns + 1);
         }
         return true;
      }
      default:
         // The parse only validates the value; a value that is not numeric throws before the
         // activity is recreated.
         Integer.parseInt((String)value);
         fragment.getActivity().recreate();
         return true;
      }
   }
}
