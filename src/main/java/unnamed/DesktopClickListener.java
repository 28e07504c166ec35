package unnamed;

import android.app.Activity;
import android.content.Intent;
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
import com.sp.launcher.setting.SearchStyleActivity;
import com.sp.launcher.setting.fragment.DesktopPreFragment;

/**
 * Desktop page clicks, by mode: 0 grid size (rows x columns dialog, DialogClickListener2 kind 0),
 * 1 icon scale (50%..150%, DialogClickListener2 kind 2), 2 text size (0%..150%, DialogClickHandler
 * case 1), 5 search bar style screen. Modes 3, 4, 6 and 7 are switches that store their own state,
 * which the launcher reads on resume. Every mode returns false.
 */
public final class DesktopClickListener implements Preference.OnPreferenceClickListener {
    public final DesktopPreFragment fragment;
    public final int mode;

    public DesktopClickListener(DesktopPreFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Activity activity = fragment.getActivity();
        switch (mode) {
            case 0: {
                View view = activity.getLayoutInflater().inflate(R.layout.two_number_picker_preference_layout, null);
                NumberPicker rows = view.findViewById(R.id.picker1);
                rows.setMinValue(2);
                rows.setMaxValue(12);
                rows.setValue((int) fragment.mProfile.numRows);
                ((TextView) view.findViewById(R.id.title1)).setText(R.string.row);
                NumberPicker columns = view.findViewById(R.id.picker2);
                columns.setMinValue(2);
                columns.setMaxValue(12);
                columns.setValue((int) fragment.mProfile.numColumns);
                ((TextView) view.findViewById(R.id.title2)).setText(R.string.column);
                show(new MaterialAlertDialogBuilder(activity).setTitle(preference.getTitle()).setView(view)
                        .setPositiveButton(R.string.confirm, new DialogClickListener2(fragment, rows, columns, activity, 0))
                        .setNegativeButton(R.string.cancel, null));
                return false;
            }
            case 1: {
                View view = activity.getLayoutInflater().inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar seekBar = view.findViewById(R.id.drawerIconSizeseekBar);
                TextView text = view.findViewById(R.id.drawerIconSizetextView);
                // Progress 0 stands for 50%, as DialogClickListener2 kind 2 reads it back.
                int percent = (int) (LauncherUtils.getDesktopIconScale(activity) * 100.0f);
                text.setText(percent + "%");
                seekBar.setProgress(percent - 50);
                seekBar.setOnSeekBarChangeListener(new SeekBarTextListener(text, 1));
                show(new MaterialAlertDialogBuilder(activity).setTitle(preference.getTitle()).setView(view)
                        .setPositiveButton(R.string.confirm, new DialogClickListener2(fragment, preference, seekBar, activity, 2))
                        .setNegativeButton(R.string.cancel, null));
                return false;
            }
            case 2: {
                View view = activity.getLayoutInflater().inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar seekBar = view.findViewById(R.id.drawerIconSizeseekBar);
                TextView text = view.findViewById(R.id.drawerIconSizetextView);
                ((TextView) view.findViewById(R.id.drawerIconSizetextHint)).setText(R.string.pref_text_size_hint);
                seekBar.setMax(150);
                int percent = (int) (PreferenceManager.getDefaultSharedPreferences(activity).getFloat("pref_desktop_text_size", 1.0f) * 100.0f);
                text.setText(percent + "%");
                seekBar.setProgress(percent);
                seekBar.setOnSeekBarChangeListener(new SeekBarTextListener(text, 0));
                show(new MaterialAlertDialogBuilder(activity).setTitle(R.string.pref_desktop_text_size_title).setView(view)
                        .setPositiveButton(R.string.confirm, new DialogClickHandler(fragment, 1, activity, seekBar))
                        .setNegativeButton(R.string.cancel, null));
                return false;
            }
            case 5:
                fragment.startActivity(new Intent(activity, SearchStyleActivity.class));
                return false;
            default:
                return false;
        }
    }

    private void show(MaterialAlertDialogBuilder builder) {
        Drawable background = builder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setCornerSize(fragment.getResources().getDimension(R.dimen.theme_card_round_corner));
        }
        builder.show();
    }
}
