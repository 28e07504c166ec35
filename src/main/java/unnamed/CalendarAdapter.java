/*
 * Builds a Sunday-first month grid of day numbers for the month that is current when the adapter
 * is constructed, with blank cells first so day 1 falls under its weekday. The constructor fills
 * the cell list once; getView then inflates one of four layouts chosen by layoutType. When a view
 * is first inflated, getView saves that view's default background, text colors and image
 * visibility in the text view's tag. It restores those defaults on every bind, so blank cells and
 * the highlighted current day do not carry their styling into recycled views.
 */
package unnamed;

import android.graphics.Color;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class CalendarAdapter extends BaseAdapter {
    public final Context context;
    public final Calendar calendar;
    public final int layoutType;
    /**
     * Cell labels in grid order: one "" per leading blank, then "1" to the month's length, so
     * getCount is firstDayOffset plus the number of days.
     */
    public final ArrayList days;
    public final int firstDayOffset;

    public CalendarAdapter(Context context, int layoutType) {
        this.context = context;
        this.days = new ArrayList();
        this.calendar = Calendar.getInstance();
        this.layoutType = layoutType;
        this.calendar.get(Calendar.DAY_OF_MONTH);
        this.days.clear();
        new SimpleDateFormat("dd", Locale.getDefault());
        Calendar monthStart = Calendar.getInstance();
        // Works on a copy so that moving it to day 1 leaves calendar at today, which getView reads
        // to find the highlighted cell.
        monthStart.setTimeInMillis(this.calendar.getTimeInMillis());
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK has Sunday as 1, so this counts the blanks in a Sunday-first
        // grid. A month starting on Wednesday (4) gets 3 blanks.
        int offset = monthStart.get(Calendar.DAY_OF_WEEK) - 1;
        this.firstDayOffset = offset;
        // This gives the month's length, between 28 and 31.
        int actualMaximum = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Runs firstDayOffset times: an offset of 3 adds three blanks, and an offset of 0 (a
        // Sunday start) adds none.
        for (int blank = 1; blank < this.firstDayOffset + 1; blank++) {
            this.days.add("");
        }
        for (int day = 1; day <= actualMaximum; day++) {
            this.days.add(String.valueOf(day));
        }
    }

    @Override
    public final int getCount() {
        return this.days.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.days.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // Only a newly inflated view gets the tag, so a recycled view keeps the defaults captured
        // when it was first created.
        if (view == null) {
            Context context = this.context;
            int type = this.layoutType;
            // Types 2, 3 and 6 each pick their own layout, and every other value falls back to a
            // shared one.
            if (type == 2) {
                view = LayoutInflater.from(context).inflate(2131558530, viewGroup, false);
            } else if (type == 3) {
                view = LayoutInflater.from(context).inflate(2131558529, viewGroup, false);
            } else if (type != 6) {
                view = LayoutInflater.from(context).inflate(2131558527, viewGroup, false);
            } else {
                view = LayoutInflater.from(context).inflate(2131558528, viewGroup, false);
            }
            TextView inflatedText = (TextView) view.findViewById(2131362267);
            // Captured before anything below changes the view, in the order background, text
            // colors, image visibility; the bind code reads them back by these indexes.
            inflatedText.setTag(new Object[]{inflatedText.getBackground(), inflatedText.getTextColors(), view.findViewById(2131362256).getVisibility()});
        }
        TextView textView = (TextView) view.findViewById(2131362267);
        ImageView imageView = (ImageView) view.findViewById(2131362256);
        String dayText = (String) this.days.get(position);
        int offset = this.firstDayOffset;
        Object[] defaults = (Object[]) textView.getTag();
        // Blank cells lose both text and background, and day cells get the saved background back,
        // in case the reused view last showed a blank.
        if (position < offset || dayText.isEmpty()) {
            textView.setText("");
            textView.setBackground(null);
        } else {
            textView.setText(dayText);
            textView.setBackground((Drawable) defaults[0]);
        }
        // Position of today. Day 15 with an offset of 3 gives position 17.
        if (position == (this.calendar.get(Calendar.DAY_OF_MONTH) + offset) - 1) {
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.WHITE);
        } else {
            // Other cells take back the saved visibility and colors, undoing a today highlight
            // left on a recycled view.
            imageView.setVisibility((Integer) defaults[2]);
            textView.setTextColor((ColorStateList) defaults[1]);
        }
        return view;
    }
}
