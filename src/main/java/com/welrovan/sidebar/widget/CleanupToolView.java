package com.welrovan.sidebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.CacheSizeTask;
import unnamed.SidebarActionClickListener;
import util.SizeFormatter;

/**
 * The sidebar's storage card: used and free internal storage as text and a bar. The figures are
 * read off the main thread by a CacheSizeTask (kept in cacheTask); a tap opens the storage
 * settings.
 */
public class CleanupToolView extends BaseContainer {
    public final Context context;
    public final TextView usedTextView;
    public final TextView freeTextView;
    public final ProgressBar progressBar;
    /** The running size task, if any. */
    public AsyncTask cacheTask;

    public CleanupToolView(Context context) {
        this(context, null);
    }

    public CleanupToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        usedTextView = new TextView(context);
        usedTextView.setTextColor(Color.WHITE);
        freeTextView = new TextView(context);
        freeTextView.setTextColor(Color.WHITE);
        freeTextView.setGravity(Gravity.END);
        row.addView(usedTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(freeTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new SidebarActionClickListener(3));
    }

    /** A byte count as the sidebar shows it, e.g. "1.5 GB". */
    public static String formatSize(long bytes) {
        return SizeFormatter.format(bytes);
    }

    /** Reads the sizes again unless a read is still running. */
    @Override
    public void refresh() {
        if (cacheTask != null && cacheTask.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }
        CacheSizeTask task = new CacheSizeTask(this);
        cacheTask = task;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onUpdate() {
        refresh();
    }
}
