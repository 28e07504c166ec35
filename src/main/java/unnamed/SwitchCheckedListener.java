/*
 * One checked-change listener shared by several switches; kind decides how target is cast and what
 * the new state updates. Kind 0 stores the apply-to-all-icons flag through a content provider
 * update, and kind 1 only records the state on an icon edit dialog. Kind 2 saves the icon shape
 * stroke option, and kind 3 turns icon shapes on or off and flushes the icon cache. Kind 4 toggles
 * edit mode of the switch widget grid and saves its order when editing ends, and any other kind
 * switches the theme test mode.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.android.customization.model.color.IconColorSectionController;
import com.solririo.iconshape.activity.IconShapeSettingActivity;
import com.sp.switchwidget.SettingSwitchActivity;

import java.util.ArrayList;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public final Object target;
    public SwitchCheckedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0: {
                IconColorSectionController section = (IconColorSectionController) target;
                // The section flag is set before the provider write, so it changes even when the
                // update does not happen.
                section.applyAllIcons = isChecked;
                ColorSettingsStore applyController = section.settingsStore;

                final ControllerHost callback = new ControllerHost(this, 12);
                final ColorRecord colorRecord = (ColorRecord) PaletteDispatcher.getInstance(applyController.context)
                        .counts;
                // Without a color record or base URI nothing is written and the callback is not
                // called.
                if (colorRecord != null && colorRecord.baseUri != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("boolean_value", Boolean.valueOf(isChecked));
                    int updated = applyController.contentResolver.update(colorRecord.buildUri("icon_color_apply_all_icons"), contentValues, null, null);
                    // Exactly one updated row counts as success; only then is the settings cache
                    // cleared and onSuccess run. Zero or several rows leave the cache as it was.
                    if (updated == 1) {
                        applyController.cache.clear();
                        callback.onSuccess();
                    }
                }

                break;
            }
            case 1: {
                IconEditDialog iconEditDialog = (IconEditDialog) target;
                iconEditDialog.checked = isChecked;
                break;
            }
            case 2: {
                IconShapeSection iconShapeSection = (IconShapeSection) target;
                iconShapeSection.strokeOption.strokeShape = isChecked;
                IconShapeSection.saveStrokeOption(iconShapeSection);
                break;
            }
            case 3: {
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) target;

                PrefsHelper.getInstance(iconShapeSettingActivity).putBoolean(PrefsHelper.getPrefsName(iconShapeSettingActivity), "use_icon_shape", isChecked);
                // The home's icons are made again in the shape when it comes back, as GridCustomizationsProvider does.
                LauncherAppState.getInstance(iconShapeSettingActivity).iconCache.flush();
                // sThemeChanged is static, so the flag is shared by every Launcher instance.
                com.sp.launcher.Launcher.sThemeChanged = true;
                iconShapeSettingActivity.settingsChanged = true;
                iconShapeSettingActivity.updatePreview();
                break;
            }

            case 4: {
                SettingSwitchActivity activity = (SettingSwitchActivity) target;
                // Checked means editing: the grid becomes both draggable and dynamic.
                activity.switchGrid.dragEnabled = isChecked;
                activity.switchGrid.dynamic = isChecked;

                // Leaving edit mode saves the order as a comma list with a trailing comma, so [a,
                // b] is stored as "a,b," under the widget id in switch_order. currentOrder must
                // hold at least one entry, because get(0) runs unconditionally.
                if (!isChecked) {
                    int widgetId = activity.widgetId;
                    ArrayList<String> arrayList = activity.currentOrder();
                    activity.getSharedPreferences("switch_order", 4);
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(arrayList.get(0));
                    stringBuffer.append(",");

                    for (int index = 1; index < arrayList.size(); index++) {
                        stringBuffer.append(arrayList.get(index));
                        stringBuffer.append(",");
                    }

                    PrefsHelper.getInstance(activity).putString("switch_order", "" + widgetId, stringBuffer.toString());
                    // Broadcasts the update action, carrying the widget id in the WidgetId extra,
                    // to the package set on the intent.
                    Intent intent = new Intent("com.sp.switchwidget.ACTION_SWITCH_WIDGET_UPDATE");
                    intent.putExtra("WidgetId", activity.widgetId);
                    intent.setPackage("launcher.super.p.launcher");
                    activity.sendBroadcast(intent);

                    for (int childIndex = 0; childIndex < activity.switchGrid.getChildCount(); childIndex++) {
                        // #00ffffff is fully transparent, which removes the grey #55aaaaaa tint
                        // that edit mode gives each cell.
                        activity.switchGrid.getChildAt(childIndex).setBackgroundColor
                                (Color.parseColor("#00ffffff"));
                    }

                    // When editing ends the title is hidden and the progress view shown; starting
                    // edit mode reverses both.
                    activity.titleView.setVisibility(View.INVISIBLE);
                    activity.progressView.setVisibility(View.VISIBLE);
                } else {
                    for (int childIndex = 0; childIndex < activity.switchGrid.getChildCount(); childIndex++) {
                        activity.switchGrid.getChildAt(childIndex).setBackgroundColor(Color.parseColor("#55aaaaaa"));
                    }
                    activity.titleView.setVisibility(View.VISIBLE);
                    activity.progressView.setVisibility(View.INVISIBLE);
                }
                break;
            }

            default:
                final ThemeFragment f = (ThemeFragment) target;
                // 保存测试模式状态
                PreferenceManager.getDefaultSharedPreferences(f.getContext())
                        .edit()
                        .putBoolean("theme_test_mode",  isChecked)
                        .apply();
                // The new state is kept both in default preferences under theme_test_mode and in
                // the static ThemeFragment.testModeEnabled.
                ThemeFragment.testModeEnabled = isChecked;

                // The view model is only refreshed when the fragment has a context and a view
                // model; it reloads with the stored theme config version.
                if( f.getContext()!=null){

                    if (f.viewModel != null) {
                        int version = ThemeFragment.getThemeConfigVersion(f.getContext());
                        f.viewModel.refresh(version, f.getContext());
                    }
                }

                // The toast reports the new state, on or off.
                Toast.makeText(f.getContext(),
                        "测试模式已"+(isChecked?"开启":"关闭"),
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
