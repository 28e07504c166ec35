/*
 * Handles clicks on the app-drawer settings screen, with the constructor's mode choosing one of
 * nine actions. Five actions open a rounded Material dialog: portrait grid, landscape grid, icon
 * scale, text size, and the default branch for icon background transparency. One action syncs two
 * sibling preferences with the cards toggle, and three start other activities. Dialogs are seeded
 * from the fragment's profile or the default shared preferences, and their widgets go to a
 * separate listener on the confirm button. Every branch returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.colorpicker.ColorPickerPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.sp.launcher.AppsDrawerGroupsActivity;
import com.sp.launcher.ChoseAppsActivity;
import com.sp.launcher.HideAppsShowActivity;
import com.sp.launcher.R;
import com.sp.launcher.locker.UnlockPatternActivity;
import com.sp.launcher.setting.fragment.DrawerPreFragment;
import com.sp.launcher.setting.sub.IconListPreference;

import java.util.ArrayList;

public final class DrawerPrefClickListener implements Preference.OnPreferenceClickListener {
    /**
     * Selects the branch in onPreferenceClick: 0 portrait grid, 1 landscape grid, 2 cards toggle
     * sync, 3 icon scale, 4 text size, 5 drawer groups, 6 app picker, 7 hidden apps, and any other
     * value the icon background transparency dialog.
     */
    public final int mode;
    /**
     * Supplies the activity, resources, grid profile and the sibling preferences that the branches
     * read or update.
     */
    public final DrawerPreFragment fragment;

    public DrawerPrefClickListener(DrawerPreFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Returning false reports the click as not consumed, so the preference's own default click
     * handling can still run.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (mode) {
            case 0: {
                DrawerPreFragment fragment1 = fragment;
                // getActivity() has to be non-null here, so the fragment must be attached when the
                // click arrives.
                Activity activity = fragment1.getActivity();
                int defaultIndex = DrawerPreFragment.defaultIndex;
                View view = activity.getLayoutInflater().inflate(R.layout.two_number_picker_preference_layout, null);
                final NumberPicker picker1 = view.findViewById(R.id.picker1);
                // Both pickers span 2 to 10, and each is seeded from the fragment's current
                // profile value.
                picker1.setMaxValue(10);
                picker1.setMinValue(2);
                picker1.setValue(fragment1.mProfile.drawerRows);
                // With a vertically scrolling drawer, the row count cannot be edited and only the
                // column picker stays active. The disabled row picker still shows the stored value
                // and is still handed to the confirm listener.
                if (LauncherUtils.isDrawerVertical(activity)) {
                    picker1.setEnabled(false);
                }
                TextView title1 = view.findViewById(R.id.title1);
                title1.setText(R.string.row);
                final NumberPicker picker2 = view.findViewById(R.id.picker2);
                picker2.setMaxValue(10);
                picker2.setMinValue(2);
                picker2.setValue(fragment1.mProfile.drawerColumns);
                TextView title2 = view.findViewById(R.id.title2);
                title2.setText(R.string.column);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                // The confirm listener receives both pickers, the activity and mode 0, while the
                // landscape branch passes 1. Cancel has no listener, so it only closes the dialog.
                builder.setTitle(R.string.pref_drawer_portrait_grid_size_title)
                        .setView(view)
                        .setPositiveButton(R.string.confirm, new GridSizeDialogListener(fragment1, picker1, picker2, activity, 0))
                        .setNegativeButton(R.string.cancel, null);

                // MaterialAlertDialogBuilder normally supplies a MaterialShapeDrawable background.
                // The type check avoids a ClassCastException if the theme gives something else,
                // and then the corners keep their default. The corner size must be set before
                // show() builds the dialog.
                Drawable drawable = builder.getBackground();
                if (drawable instanceof MaterialShapeDrawable) {
                    MaterialShapeDrawable materialDrawable = (MaterialShapeDrawable) drawable;
                    materialDrawable.setCornerSize(fragment1.getResources().getDimension(R.dimen.theme_card_round_corner));
                }

                builder.show();
                return false;
            }
            case 1: {
                DrawerPreFragment fragment1 = fragment;
                Activity activity = fragment1.getActivity();
                int defaultIndex = DrawerPreFragment.defaultIndex;
                View view = activity.getLayoutInflater().inflate(R.layout.two_number_picker_preference_layout, null);
                final NumberPicker picker1 = view.findViewById(R.id.picker1);
                picker1.setMaxValue(10);
                picker1.setMinValue(2);
                // This is the portrait dialog again, bound instead to the landscape row and column
                // fields and passing mode 1.
                picker1.setValue(fragment1.mProfile.drawerLandscapeRows);
                if (LauncherUtils.isDrawerVertical(activity)) {
                    picker1.setEnabled(false);
                }
                TextView title1 = view.findViewById(R.id.title1);
                title1.setText(R.string.row);
                final NumberPicker picker2 = view.findViewById(R.id.picker2);
                picker2.setMaxValue(10);
                picker2.setMinValue(2);
                picker2.setValue(fragment1.mProfile.drawerLandscapeColumns);
                TextView title2 = view.findViewById(R.id.title2);
                title2.setText(R.string.column);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle(R.string.pref_drawer_landscape_grid_size_title)
                        .setView(view)
                        .setPositiveButton(R.string.confirm, new GridSizeDialogListener(fragment1, picker1, picker2, activity, 1))
                        .setNegativeButton(R.string.cancel, null);

                Drawable drawable = builder.getBackground();
                if (drawable instanceof MaterialShapeDrawable) {
                    MaterialShapeDrawable materialDrawable = (MaterialShapeDrawable) drawable;
                    materialDrawable.setCornerSize(fragment1.getResources().getDimension(R.dimen.theme_card_round_corner));
                }

                builder.show();
                return false;
            }
            case 2: {
                // The cards toggle is read at click time: checked gives transition "Circle" and a
                // black label colour, unchecked gives "Zoom" and white. Each target preference is
                // skipped if the fragment has not set it.
                IconListPreference pre = fragment.transitionAnimationPref;
                if (pre != null)
                    pre.setSelectedValue(fragment.showPagesAsCardsPref.isChecked() ? "Circle" : "Zoom");

                ColorPickerPreference p = fragment.iconLabelColorPref;
                if (p != null) {
                    int defaultColor = fragment.showPagesAsCardsPref.isChecked() ?
                            fragment.getResources().getColor(android.R.color.black)
                            : fragment.getResources().getColor(android.R.color.white);
                    p.setColor(defaultColor);
                }
                return false;
            }
            case 3: {
                DrawerPreFragment fragment1 = fragment;
                final Preference pref = fragment1.iconScalePref;
                Activity activity = fragment1.getActivity();
                View view = activity.getLayoutInflater().inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar seekBar = view.findViewById(R.id.drawerIconSizeseekBar);
                TextView textView = view.findViewById(R.id.drawerIconSizetextView);
                if (pref == fragment1.iconScalePref) {
                    // The stored scale is a fraction; for example, 1.0 becomes 100, shown as
                    // "100%", with progress 50. The bar is offset by 50, so progress 0 means 50%.
                    // A scale of 0.874 truncates to 87.
                    int val = (int)(LauncherUtils.getDrawerIconScale(activity) * 100);
                    textView.setText(val + "%");
                    seekBar.setProgress(val - 50);

                    seekBar.setOnSeekBarChangeListener(new SeekBarTextListener(textView, 4));

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle(R.string.pref_icon_scale_title)
                            .setView(view)
                            .setPositiveButton(R.string.confirm, new DialogClickListener2(fragment1, pref, activity, seekBar, 3))
                            .setNegativeButton(R.string.cancel, null);

                    Drawable d = builder.getBackground();
                    if (d instanceof MaterialShapeDrawable) {
                        MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) d;
                        materialShapeDrawable.setCornerSize(fragment1.getResources().getDimension(R.dimen.theme_card_round_corner));
                    }

                    builder.show();
                }
                return false;
            }
            case 4: {
                DrawerPreFragment fragment1 = fragment;
                Activity activity = fragment1.getActivity();
                int defaultIndex = DrawerPreFragment.defaultIndex;
                View view = activity.getLayoutInflater().inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar seekBar = view.findViewById(R.id.drawerIconSizeseekBar);
                TextView textView = view.findViewById(R.id.drawerIconSizetextView);
                TextView hintView = view.findViewById(R.id.drawerIconSizetextHint);
                hintView.setText(R.string.pref_text_size_hint);
                // setMax must come before setProgress, because ProgressBar clamps progress to the
                // current max. A stored 1.2 (progress 120) would be cut if the max were still
                // lower. Here progress equals the percentage directly, giving 0 to 150%.
                seekBar.setMax(150);

                // A missing key falls back to 1.0, which is 100%.
                int val = (int) (PreferenceManager.getDefaultSharedPreferences(activity).getFloat("pref_drawer_text_size", 1.0f) * 100);
                textView.setText(val + "%");
                seekBar.setProgress(val);

                seekBar.setOnSeekBarChangeListener(new SeekBarTextListener(textView, 3));

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle(R.string.pref_desktop_text_size_title)
                        .setView(view)
                        .setPositiveButton(R.string.confirm, new SeekBarDialogListener(fragment1, activity, seekBar, 1))
                        .setNegativeButton(R.string.cancel, null);

                Drawable d = builder.getBackground();
                if (d instanceof MaterialShapeDrawable) {
                    MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) d;
                    materialShapeDrawable.setCornerSize(fragment1.getResources().getDimension(R.dimen.theme_card_round_corner));
                }

                builder.show();

                return false;
            }
            case 5: {
                Activity activity = fragment.getActivity();
                int defaultIndex = AppsDrawerGroupsActivity.DEFAULT_VALUE;
                Intent intent = new Intent(activity, AppsDrawerGroupsActivity.class);
                // The activity is started normally first. If that throws any Exception, it is
                // retried with FLAG_ACTIVITY_NEW_TASK, and a second failure propagates to the
                // caller.
                try {
                    activity.startActivity(intent);
                } catch (Exception ex) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                return false;
            }
            case 6: {
                ArrayList<String> excluded = new ArrayList<>();
                ChoseAppsActivity.startPickerActivity(fragment.getActivity(), excluded, fragment.getString(
                        R.string.select_drawer_folder_apps_title));
                return false;
            }
            case 7: {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
                // The pattern lock guards hidden apps only when the lock option is on and a
                // pattern exists. With the option on but no saved pattern (null or empty), the
                // hidden apps screen opens directly, just as it does with the option off.
                if (prefs.getBoolean("pref_common_lock_hidden_app", false)) {
                    String pattern = LauncherUtils.getUnlockPattern(fragment.getActivity());
                    if (pattern == null || pattern.isEmpty()) {
                        Activity activity = fragment.getActivity();
                        int defaultIndex = DrawerPreFragment.defaultIndex;
                        HideAppsShowActivity.launch(activity, 1001);
                    } else {
                        // The two launches use different codes: 1101 for the unlock screen and
                        // 1001 for the hidden apps screen.
                        UnlockPatternActivity.launch(fragment.getActivity(), null, null, 1101);
                    }
                } else {
                    Activity activity = fragment.getActivity();
                    int defaultIndex = DrawerPreFragment.defaultIndex;
                    HideAppsShowActivity.launch(activity, 1001);
                }
                return false;
            }
            default: {
                Activity activity = fragment.getActivity();
                int defaultIndex = DrawerPreFragment.defaultIndex;
                View view = activity.getLayoutInflater().inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar seekBar = view.findViewById(R.id.drawerIconSizeseekBar);
                TextView textView = view.findViewById(R.id.drawerIconSizetextView);
                // The max of 255 must be set before the progress; under a smaller maximum, a
                // progress such as 207 would be clamped.
                seekBar.setMax(255);

                // The stored value runs opposite to the bar, with progress = 255 - stored. With
                // the default 48, progress is 207 and the label is 100*207/255 = 81 by integer
                // division, giving "81%". Stored 0 shows 100%, and stored 255 shows 0%.
                int val = PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_iconbg_transparent", 48);
                seekBar.setProgress(255 - val);
                // The label uses getProgress() after clamping, so an out-of-range stored value
                // still shows the percentage the bar actually holds.
                textView.setText(((100 * seekBar.getProgress()) / 255)  + "%");

                seekBar.setOnSeekBarChangeListener(new SeekBarTextListener(textView, 5));

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle(R.string.pref_iconbg_transparent_title)
                        .setView(view)
                        .setPositiveButton(R.string.confirm, new SeekBarDialogListener(fragment, activity, seekBar, 0))
                        .setNegativeButton(R.string.cancel, null);

                Drawable d = builder.getBackground();
                if (d instanceof MaterialShapeDrawable) {
                    MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) d;
                    materialShapeDrawable.setCornerSize(fragment.getResources().getDimension(R.dimen.theme_card_round_corner));
                }

                builder.show();
                return false;
            }
        }
    }
}
