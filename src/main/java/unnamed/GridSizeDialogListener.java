/*
 * Applies the drawer grid size chosen in a dialog with two NumberPickers, then dismisses the
 * dialog. kind 0 handles the portrait grid and every other value handles the landscape grid. Both
 * branches write the rows and columns into the fragment's DeviceProfile, save them through
 * PrefsHelper and set the preference summary to "rows x columns". Only the portrait branch
 * recomputes the drawer icon scale. A grid larger than the default in either dimension shrinks the
 * scale until the icon fits a cell, and any other grid resets the saved scale to 1.0.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.sp.launcher.setting.fragment.DrawerPreFragment;

public final class GridSizeDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the portrait grid; any other value selects landscape.
     */
    public final int kind;
    public final DrawerPreFragment fragment;
    public final NumberPicker rowPicker;
    public final NumberPicker columnPicker;
    public final Activity activity;

    public GridSizeDialogListener(DrawerPreFragment fragment, NumberPicker rowPicker, NumberPicker columnPicker, Activity activity, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.rowPicker = rowPicker;
        this.columnPicker = columnPicker;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                int i = DrawerPreFragment.defaultIndex;
                this.rowPicker.getValue();
                this.columnPicker.getValue();
                // The profile must be updated first, because the cell sizes below divide by these
                // new drawerRows and drawerColumns.
                this.fragment.mProfile.drawerRows = this.rowPicker.getValue();
                this.fragment.mProfile.drawerColumns = this.columnPicker.getValue();
                int value = this.rowPicker.getValue();
                PrefsHelper from = PrefsHelper.from(this.activity);
                from.putInt(value, PrefsHelper.getPrefsName(this.activity), "pref_drawer_grid_row_size");
                int value2 = this.columnPicker.getValue();
                PrefsHelper from2 = PrefsHelper.from(this.activity);
                from2.putInt(value2, PrefsHelper.getPrefsName(this.activity), "pref_drawer_grid_cloumn_size");
                this.fragment.gridSizePref.setSummary(this.rowPicker.getValue() + " x " + this.columnPicker.getValue());
                // The defaults are read under the grid key names with a suffix appended. Going
                // past either default starts the shrinking path.
                int i2 = LauncherUtils.getPrefInt(this.fragment.getActivity(), "pref_drawer_grid_row_sizepref_default_size");
                int i3 = LauncherUtils.getPrefInt(this.fragment.getActivity(), "pref_drawer_grid_cloumn_sizepref_default_size");
                int value3 = this.rowPicker.getValue();
                int value4 = this.columnPicker.getValue();
                if (value3 > i2 || value4 > i3) {
                    Activity activity1 = this.fragment.getActivity();
                    float baseWidth = IconUtils.iconBaseWidth;
                    // The starting icon size is the base width times getScaleForSize for size 2.
                    // Inside the loop, the size is instead recomputed as base width times the
                    // drawer scale alone.
                    int scaleForSize = (int) (IconUtils.getScaleForSize(2, activity1) * baseWidth);
                    float f = LauncherUtils.getDrawerIconScale(this.fragment.getActivity());
                    DeviceProfile deviceProfile = this.fragment.mProfile;
                    int i4 = deviceProfile.availableWidth;
                    // Cell height excludes the top inset.
                    float cellHeight = (float) (deviceProfile.availableHeight - deviceProfile.topInset) / deviceProfile.drawerRows;
                    float cellWidth = (float) i4 / deviceProfile.drawerColumns;
                    // Shrink the icon scale until the icon fits its cell
                    while (f > 0.5f && (((float) scaleForSize) / cellWidth > 0.8f || ((float) scaleForSize) / cellHeight > 0.7f)) {
                        // Example: base width 100, cells 110 wide and 130 high, f starting at 1.0.
                        // The ratio 100/110 is above 0.8, so f drops through 0.95 and 0.90 to
                        // about 0.85. At a size of about 85, 85/110 ≈ 0.77 and 85/130 ≈ 0.65, so
                        // the loop stops. The 0.5 lower bound stops further shrinking even when
                        // the icon still doesn't fit.
                        f -= 0.05f;
                        scaleForSize = (int) (IconUtils.iconBaseWidth * f);
                    }
                    Activity activity3 = this.fragment.getActivity();
                    PrefsHelper from3 = PrefsHelper.from(activity3);
                    // f is saved even when the loop never ran, so an icon that already fit keeps
                    // the current drawer scale.
                    from3.putFloat(PrefsHelper.getPrefsName(activity3), "pref_drawer_icon_scale", f);
                } else {
                    Activity activity4 = this.fragment.getActivity();
                    PrefsHelper from4 = PrefsHelper.from(activity4);
                    from4.putFloat(PrefsHelper.getPrefsName(activity4), "pref_drawer_icon_scale", 1.0f);
                }
                dialog.dismiss();
                break;
            }
            default: {
                int i5 = DrawerPreFragment.defaultIndex;
                this.rowPicker.getValue();
                this.columnPicker.getValue();
                // The landscape branch stores only rows, columns and the summary; it never touches
                // the icon scale.
                this.fragment.mProfile.drawerLandscapeRows = this.rowPicker.getValue();
                this.fragment.mProfile.drawerLandscapeColumns = this.columnPicker.getValue();
                int value5 = this.rowPicker.getValue();
                PrefsHelper from5 = PrefsHelper.from(this.activity);
                from5.putInt(value5, PrefsHelper.getPrefsName(this.activity), "pref_drawer_landscape_grid_row_size");
                int value6 = this.columnPicker.getValue();
                PrefsHelper from6 = PrefsHelper.from(this.activity);
                from6.putInt(value6, PrefsHelper.getPrefsName(this.activity), "pref_drawer_landscape_grid_cloumn_size");
                this.fragment.landscapeGridSizePref.setSummary(this.rowPicker.getValue() + " x " + this.columnPicker.getValue());
                dialog.dismiss();
                break;
            }
        }
    }
}
