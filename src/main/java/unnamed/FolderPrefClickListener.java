/*
 * Opens one of three settings dialogs when a folder preference is tapped, chosen by the type given
 * at construction. Type 0 edits the folder grid with row and column pickers, 1 edits the folder
 * icon scale with a seek bar, and any other value edits the folder text size with a seek bar. Each
 * dialog inflates its own view, passes its controls to a confirm handler, leaves cancel as a plain
 * dismiss, and rounds its corners when the builder background is a MaterialShapeDrawable. Every
 * branch returns false.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.FolderPreFragment;
import com.sp.launcher.setting.pref.SettingsActivity;

public final class FolderPrefClickListener implements Preference.OnPreferenceClickListener {

    public final int type;
    public final FolderPreFragment fragment;

    /**
     * The fragment supplies the activity, resources and stored profile, so it must be attached to
     * an activity when a click arrives; otherwise getLayoutInflater is called on null.
     */
    public FolderPrefClickListener(FolderPreFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        switch (type) {
            case 0:
                int i = SettingsActivity.DEFAULT_VALUE;
                Activity activity = fragment.getActivity();
                int defaultInt = FolderPreFragment.DEFAULT_INT;
                // Inflated with no parent because the dialog hosts the view through setView.
                View numberPicker = activity.getLayoutInflater().inflate(R.layout.two_number_picker_preference_layout, null);
                NumberPicker rowPicker = numberPicker.findViewById(R.id.picker1);
                // Rows range from 2 to 10 and columns from 1 to 5; each picker starts at the value
                // stored in the fragment's profile.
                rowPicker.setMaxValue(10);
                rowPicker.setMinValue(2);
                rowPicker.setValue(fragment.mProfile.maxFolderRows);
                ((TextView) numberPicker.findViewById(R.id.title1)).setText(R.string.row);
                NumberPicker columnPicker = numberPicker.findViewById(R.id.picker2);
                columnPicker.setMaxValue(5);
                columnPicker.setMinValue(1);
                columnPicker.setValue(fragment.mProfile.maxFolderColumns);
                ((TextView) numberPicker.findViewById(R.id.title2)).setText(R.string.column);
                MaterialAlertDialogBuilder gridBuilder = new MaterialAlertDialogBuilder(activity);
                // Confirm hands both pickers and the activity to DialogClickListener2; cancel has
                // no listener, so it only closes the dialog.
                gridBuilder.setTitle(R.string.pref_max_folder_grid_size_title).setView(numberPicker).setPositiveButton(R.string.confirm, new DialogClickListener2(fragment, rowPicker, columnPicker, activity, 1)).setNegativeButton(R.string.cancel, null);
                Drawable background = gridBuilder.getBackground();
                // Only a MaterialShapeDrawable background gets the card corner radius; any other
                // background keeps the builder's default shape.
                if (background instanceof MaterialShapeDrawable) {
                    MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) background;
                    shapeDrawable.setCornerSize(fragment.getResources().getDimension(R.dimen.theme_card_round_corner));
                }
                gridBuilder.show();
                // Returning false reports the click as not handled.
                return false;
            case 1:
                int resourceID = SettingsActivity.DEFAULT_VALUE;
                Activity activity2 = fragment.getActivity();
                Preference scalePref = fragment.folderIconScalePref;
                View layout = activity2.getLayoutInflater().inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar seekBar = (SeekBar) layout.findViewById(R.id.drawerIconSizeseekBar);
                TextView textView = (TextView) layout.findViewById(R.id.drawerIconSizetextView);
                // The stored scale becomes a whole percent by truncation, e.g. a scale of 1.0
                // gives 100.
                int percent = (int) (LauncherUtils.getFolderIconScale(activity2) * 100.0f);
                textView.setText(percent + "%");
                // The bar is offset by 50, so progress 0 stands for 50%, and a scale of 100% puts
                // the bar at 50.
                seekBar.setProgress(percent - 50);
                seekBar.setOnSeekBarChangeListener(new SeekBarTextListener(textView, 6));
                MaterialAlertDialogBuilder scaleBuilder = new MaterialAlertDialogBuilder(activity2);
                // This confirm handler gets the seek bar and scalePref, not the fragment.
                scaleBuilder.setTitle(R.string.pref_icon_scale_title).setView(layout).setPositiveButton(R.string.confirm, new DialogClickHandler(activity2, 4, seekBar, scalePref)).setNegativeButton(R.string.cancel, null);
                Drawable background2 = scaleBuilder.getBackground();
                if (background2 instanceof MaterialShapeDrawable) {
                    MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) background2;
                    shapeDrawable.setCornerSize(fragment.getResources().getDimension(R.dimen.theme_card_round_corner));
                }
                scaleBuilder.show();
                return false;

            default:

                int mainScaleResID = SettingsActivity.DEFAULT_VALUE;
                Activity activity3 = fragment.getActivity();
                int defaultVal = FolderPreFragment.DEFAULT_INT;
                View textSizeLayout = activity3.getLayoutInflater().inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar seekBar1 = textSizeLayout.findViewById(R.id.drawerIconSizeseekBar);
                TextView scaleText = textSizeLayout.findViewById(R.id.drawerIconSizetextView);
                ((TextView) textSizeLayout.findViewById(R.id.drawerIconSizetextHint)).setText(R.string.pref_text_size_hint);
                // Text size uses a 0–150 bar with no offset, so progress equals the percentage,
                // unlike the icon scale bar.
                seekBar1.setMax(150);
                // Read from the default shared preferences, falling back to 1.0, which shows as
                // 100% with the bar at 100.
                float tempScale = PreferenceManager.getDefaultSharedPreferences(activity3).getFloat("pref_folder_text_size", 1.0f);
                scaleText.setText(((int) (tempScale * 100.0f)) + "%");
                seekBar1.setProgress((int) (tempScale * 100.0f));
                seekBar1.setOnSeekBarChangeListener(new SeekBarTextListener(scaleText, 7));
                MaterialAlertDialogBuilder textSizeBuilder = new MaterialAlertDialogBuilder(activity3);
                // This handler variant gets the fragment, the activity and the bar.
                textSizeBuilder.setTitle(R.string.pref_desktop_text_size_title).setView(textSizeLayout).setPositiveButton(R.string.confirm, new DialogClickHandler(fragment, 3, activity3, seekBar1)).setNegativeButton(R.string.cancel, null);
                Drawable background3 = textSizeBuilder.getBackground();
                if (background3 instanceof MaterialShapeDrawable) {
                    MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) background3;
                    shapeDrawable.setCornerSize(fragment.getResources().getDimension(R.dimen.theme_card_round_corner));
                }
                textSizeBuilder.show();
                return false;

        }
    }
}
