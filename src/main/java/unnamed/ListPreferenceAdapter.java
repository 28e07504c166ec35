package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.sp.launcher.setting.sub.MaterialListPreference;

/**
 * Rows of MaterialListPreference's dialog: each entry with a radio mark, the one at checkedIndex
 * marked (none when it is -1).
 */
public final class ListPreferenceAdapter extends BaseAdapter {
    public final MaterialListPreference preference;
    public final int checkedIndex;

    public ListPreferenceAdapter(MaterialListPreference preference, int checkedIndex) {
        this.preference = preference;
        this.checkedIndex = checkedIndex;
    }

    @Override
    public final int getCount() {
        CharSequence[] entries = preference.getEntries();
        return entries == null ? 0 : entries.length;
    }

    @Override
    public final Object getItem(int position) {
        return preference.getEntries()[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setCheckMarkDrawable(android.R.drawable.btn_radio);
        row.setText(preference.getEntries()[position]);
        row.setChecked(position == checkedIndex);
        return row;
    }
}
