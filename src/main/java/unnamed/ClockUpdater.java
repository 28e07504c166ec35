/*
 * Refreshes a LiuDigtalClock on each run. It formats the current time with the clock's own format
 * and writes the time and date text into the clock's text views. When enabled, it starts a
 * background read of the wallpaper palette. It then updates the clock views and invalidates the
 * clock.
 */
package unnamed;

import android.widget.TextClock;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.weather.widget.LiuDigtalClock;

import java.util.Date;

public final class ClockUpdater implements Runnable {
    public final LiuDigtalClock clock;

    public ClockUpdater(LiuDigtalClock liuDigtalClock) {
        this.clock = liuDigtalClock;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiuDigtalClock liuDigtalClock = this.clock;
        String format = LiuDigtalClock.getTimeFormat(liuDigtalClock).format(new Date());
        TextView textView = liuDigtalClock.clockTimeTv;
        // Text is set by hand only when the view is not a TextClock while ClockSettings reports
        // TextClock support; a null view is skipped.
        if (textView != null && (!ClockSettings.hasTextClock || !(textView instanceof TextClock))) {
            textView.setText(format);
        }
        TextView textView2 = liuDigtalClock.calendarTv;
        if (textView2 != null && (!ClockSettings.hasTextClock || !(textView2 instanceof TextClock))) {
            textView2.setText(LiuDigtalClock.getDateText(liuDigtalClock));
        }
        if (!ClockSettings.skipPaletteUpdate && LiuDigtalClock.needChangeColorByWallpaper) {
            // The one-element array goes to both the background task and the holder, so they share
            // a slot for the palette.
            Palette[] paletteArr = {null};
            // The wallpaper's palette is read in the background; then the holder's result (mode
            // 21) has the clock tinted from it on the main thread.
            DispatchHolder paletteHolder = new DispatchHolder(this, 21, paletteArr, false);
            LauncherUtils.runAsync(new UiTaskRunnable(5, this, paletteArr), () -> paletteHolder.onResult(null));
        }
        // Views are updated and redrawn right away, without waiting for the palette read started
        // above.
        LiuDigtalClock.updateClockViews(liuDigtalClock);
        liuDigtalClock.invalidate();
    }
}
