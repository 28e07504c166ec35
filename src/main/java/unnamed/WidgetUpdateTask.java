package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;

import com.sp.cleanupwidget.UpdateWidgetService;
import com.sp.launcher.R;

import java.util.TimerTask;

/**
 * The clean-up widget's periodic refresh, run by {@link UpdateWidgetService}'s timer: the memory
 * bar and the used/free figures, a tap that clears processes, and the figures stored for the next
 * clean-up ("progress" as a fraction, "RemainMemorySize" in bytes used).
 */
public final class WidgetUpdateTask extends TimerTask {
    public final UpdateWidgetService service;
    /** 1: refresh the clean-up widget (the only kind). */
    public final int kind;

    public WidgetUpdateTask(UpdateWidgetService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        UpdateWidgetService s = service;
        long available = CamUtils.getAvailableMemory(s);
        long total = CamUtils.getTotalMemory();
        if (total <= 0) {
            return;
        }
        long used = total - available;
        float ratio = used / (float) total;
        s.remoteViews.setProgressBar(R.id.memory_progress, 100, Math.round(ratio * 100f), false);
        s.remoteViews.setTextViewText(R.id.used_mem,
                s.getString(R.string.cleaner_widget_memory_used, Formatter.formatFileSize(s, used)));
        s.remoteViews.setTextViewText(R.id.last_mem,
                s.getString(R.string.cleaner_widget_memory_free, Formatter.formatFileSize(s, available)));
        s.remoteViews.setOnClickPendingIntent(R.id.cleaner_widget_root, s.processClearPendingIntent);
        s.widgetManager.updateAppWidget(s.widgetName, s.remoteViews);
        SharedPreferences prefs = s.getSharedPreferences("cleanup_widget_pref", Context.MODE_PRIVATE);
        prefs.edit().putFloat("progress", ratio).putLong("RemainMemorySize", used).apply();
    }
}
