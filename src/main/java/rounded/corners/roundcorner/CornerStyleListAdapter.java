package rounded.corners.roundcorner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import rounded.corners.roundcorner.util.Prefs;

/**
 * The rows of the corner dialog: one check box per corner (names from the string array, in the
 * order top left, top right, bottom left, bottom right), ticked from the stored selection.
 */
final class CornerStyleListAdapter extends BaseAdapter {
    final MainActivity activity;
    final Context context;
    final String[] names;
    final boolean[] checkedStates;

    CornerStyleListAdapter(MainActivity activity, Context context, String[] names) {
        this.activity = activity;
        this.context = context;
        this.names = names;
        boolean[] stored = Prefs.getSelectedCorners(context);
        this.checkedStates = new boolean[names.length];
        for (int i = 0; i < names.length; i++) {
            checkedStates[i] = i >= stored.length || stored[i];
        }
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckBox box = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(context);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setOnCheckedChangeListener(null);
        box.setText(names[position]);
        box.setChecked(checkedStates[position]);
        box.setOnCheckedChangeListener((button, checked) -> checkedStates[position] = checked);
        return box;
    }
}
