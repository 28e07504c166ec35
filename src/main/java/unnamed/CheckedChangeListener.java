package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.preference.PreferenceManager;

import com.sp.launcher.BubbleTextView;
import com.sp.launcher.setting.IconLayoutActivity;

/**
 * One switch listener for several screens, by its target:
 * IconLayoutActivity (kind 0 icon shadow, 1 adaptive icons, 2 labels shown, 3 labels on two lines:
 * each saved and shown in the preview), CheckableListAdapter (kind is the row, whose value becomes
 * "true" or "false"), and the icon editor's sheets (the blur, long shadow or stroke switched on or
 * off, then the edited icon redrawn).
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (target instanceof IconLayoutActivity) {
            onIconLayoutChanged((IconLayoutActivity) target, isChecked);
        } else if (target instanceof CheckableListAdapter) {
            CheckableListAdapter adapter = (CheckableListAdapter) target;
            adapter.checkedValues[kind] = String.valueOf(isChecked);
        } else if (target instanceof BlurEditFragment) {
            BlurEditFragment fragment = (BlurEditFragment) target;
            fragment.getBlur().setEnabled(isChecked);
            AppUtils.applyChanges(fragment.requireContext());
        } else if (target instanceof LongShadowFragment) {
            LongShadowFragment fragment = (LongShadowFragment) target;
            fragment.getShadow().setEnabled(isChecked);
            AppUtils.applyChanges(fragment.requireContext());
        } else if (target instanceof StrokeEditorFragment) {
            StrokeEditorFragment fragment = (StrokeEditorFragment) target;
            fragment.getStroke().setEnabled(isChecked);
            AppUtils.applyChanges(fragment.requireContext());
        }
    }

    private void onIconLayoutChanged(IconLayoutActivity activity, boolean isChecked) {
        Context context = activity;
        switch (kind) {
            case 0:
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putBoolean("pref_desktop_hide_shadow", !isChecked).apply();
                for (BubbleTextView bubble : activity.bubbleViews) {
                    bubble.showShadow = isChecked;
                    bubble.getPaint().clearShadowLayer();
                    bubble.invalidate();
                }
                break;
            case 1:
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putBoolean("pref_icon_adaptive", isChecked).apply();
                break;
            case 2:
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putBoolean("pref_desktop_hide_icon_label", !isChecked).apply();
                for (BubbleTextView bubble : activity.bubbleViews) {
                    bubble.setTextVisibility(isChecked);
                }
                break;
            case 3:
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putBoolean("pref_drawer_display_label_as_two_lines", isChecked).apply();
                activity.setTwoLineLabels(isChecked);
                break;
            default:
                break;
        }
    }
}
