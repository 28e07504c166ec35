package unnamed;

import com.sp.slidingmenu.lib.SidebarCalendarQuoteView;

/** Shows the memory in use on the calendar-quote card, as a share of the total: 3 of 4 GB is 75%. */
public final class QuoteViewUpdater implements Runnable {
    public final long total;
    public final long used;
    public final SidebarCalendarQuoteView view;

    public QuoteViewUpdater(long total, long used, SidebarCalendarQuoteView view) {
        this.total = total;
        this.used = used;
        this.view = view;
    }

    @Override
    public void run() {
        CalendarQuoteBinding binding = view.binding;
        // A total of 0 (nothing known) shows 0% rather than dividing by zero.
        if (binding != null) {
            int percent = total > 0 ? (int) (used * 100 / total) : 0;
            binding.memoryText.setText(percent + "%");
        }
    }
}
