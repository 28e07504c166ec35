package com.sp.customwidget.toolbox.battery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sp.launcher.R;

/**
 * The switcher's rows: icon, name, and either the on/off state (toggles) or the icon of the
 * current level (the ringer, brightness and timeout rows, positions 2 to 4).
 */
public class SwitcherAdapter extends BaseAdapter {
    public final SwitcherActivity activity;

    public SwitcherAdapter(SwitcherActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public ToggleItem getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The icon showing a slider row's level (0 for a toggle row). */
    int levelIcon(int position) {
        ToggleItem item = getItem(position);
        if (!(item instanceof SliderItem)) {
            return 0;
        }
        SliderItem slider = (SliderItem) item;
        int[] icons;
        int level;
        switch (position) {
            case 2:
                icons = activity.ringerModeIcons;
                level = slider.ringerMode;
                break;
            case 3:
                icons = activity.brightnessIcons;
                level = slider.brightnessLevel;
                break;
            default:
                icons = activity.timeoutIcons;
                level = slider.timeoutLevel;
                break;
        }
        return icons[Math.max(0, Math.min(icons.length - 1, level))];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.switcher_list_item, parent, false);
        }
        ToggleItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.switcher_item_icon)).setImageDrawable(item.icon);
        ((TextView) convertView.findViewById(R.id.switcher_item_title)).setText(item.title);
        CompoundButton state = convertView.findViewById(R.id.switcher_item_state);
        ImageView level = convertView.findViewById(R.id.switcher_item_level);
        int icon = levelIcon(position);
        if (icon != 0) {
            state.setVisibility(View.GONE);
            level.setVisibility(View.VISIBLE);
            level.setImageResource(icon);
        } else {
            level.setVisibility(View.GONE);
            state.setVisibility(View.VISIBLE);
            state.setChecked(item.checked);
        }
        return convertView;
    }
}
