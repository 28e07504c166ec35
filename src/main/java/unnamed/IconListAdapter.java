package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.DialogPreference;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sp.launcher.setting.sub.IconListPreference;
import com.sp.launcher.setting.sub.IconListPreference2;

/**
 * Rows of an icon list preference's dialog: the entry's icon, its title and, when the preference
 * has them, its summary; the entry at the preference's index is checked. Type 0 rows sit in the
 * preference's own list dialog, type 1 rows in an AlertDialog's single-choice list (the dialog
 * draws the check itself, so the row shows none).
 */
public final class IconListAdapter extends BaseAdapter {
    public final DialogPreference preference;
    public final int type;

    public IconListAdapter(DialogPreference preference, int type) {
        this.preference = preference;
        this.type = type;
    }

    private CharSequence[] entries() {
        return preference instanceof IconListPreference ? ((IconListPreference) preference).entries
                : ((IconListPreference2) preference).entries;
    }

    private CharSequence[] summaries() {
        return preference instanceof IconListPreference ? ((IconListPreference) preference).entrySummaries
                : ((IconListPreference2) preference).entrySummaries;
    }

    private Drawable[] icons() {
        return preference instanceof IconListPreference ? ((IconListPreference) preference).entryIcons
                : ((IconListPreference2) preference).entryIcons;
    }

    private int selected() {
        return preference instanceof IconListPreference ? ((IconListPreference) preference).index
                : ((IconListPreference2) preference).index;
    }

    @Override
    public final int getCount() {
        CharSequence[] entries = entries();
        return entries == null ? 0 : entries.length;
    }

    @Override
    public final Object getItem(int position) {
        return entries()[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad / 2, pad, pad / 2);

        Drawable[] icons = icons();
        if (icons != null && position < icons.length && icons[position] != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(icons[position]);
            int size = pad * 3;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = pad;
            row.addView(icon, lp);
        }

        CheckedTextView title = new CheckedTextView(context);
        CharSequence text = entries()[position];
        CharSequence[] summaries = summaries();
        if (summaries != null && position < summaries.length && summaries[position] != null) {
            text = text + "\n" + summaries[position];
        }
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (type == 0) {
            title.setCheckMarkDrawable(android.R.drawable.btn_radio);
            title.setChecked(position == selected());
        }
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return row;
    }
}
