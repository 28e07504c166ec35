/*
 * Home-screen view that shows used and free RAM, plus a progress bar holding the used percentage,
 * and frees memory when its button is tapped. Each attach calls updateData, which shows current
 * figures and saves the used fraction and used bytes to preferences. A tap starts a CleanTask
 * unless isCleaning is set. Its runnable first counts the bar down from the saved percentage and
 * waits. Once the background clearing finishes, it counts up to the new percentage and toasts the
 * megabytes freed. The new values become the stored baseline for the next run.
 */
package com.sp.customwidget;

import com.sp.launcher.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import util.SizeFormatter;

import unnamed.DragPreviewImpl;

import unnamed.DraggableWidgetHostView;

import unnamed.DragPreview;

import memory.MemoryUtils;

import unnamed.ItemSelection;

import unnamed.PrefsHelper;

public class CleanupWidgetView extends DraggableWidgetHostView {
    /**
     * The preference file and keys are written by updateData and CleanTask and read by CleanTask,
     * so each clean can compare against the last figures shown.
     */
    public static final String FILE_PREF = "cleanup_widget_pref";
    public static final String KEY_PROGRESS = "progress";
    public static final String KEY_REMAIN_MEMORY_SIZE = "RemainMemorySize";
    private Context mContext;
    private TextView mUsedRam;
    private TextView mLastRam;
    private ProgressBar mProgressBar;
    /**
     * Set in onPreExecute and cleared in onPostExecute, so a tap during a clean is ignored.
     */
    private boolean isCleaning;

    public CleanupWidgetView(Context context) {
        this(context, null);
    }

    public CleanupWidgetView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public CleanupWidgetView(Context context, AttributeSet attrs,int defStyle){
        super(context);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Any exception here is dropped and leaves later fields null, which is why other methods
        // check the views for null.
        try{
            inflater.inflate(R.layout.widget_ram_cleanup, this);
            View mCleanup = findViewById(R.id.btnCleanup);
            mUsedRam = (TextView) findViewById(R.id.RemMemory);
            mLastRam = (TextView) findViewById(R.id.AvailMemory);
            setTypeface();
            mProgressBar = (ProgressBar)findViewById(R.id.ramProgressBar);
            mCleanup.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isCleaning) doClean();
                }
            });
        }catch(Exception e){
        }
    }

    private void setTypeface(){
        // The theme font is applied to both text views only when the theme supplies one, using the
        // style from the same theme.
        Typeface mFace = ItemSelection.loadThemeFont(mContext);
        if (mFace != null){
            int type = ItemSelection.getThemeFontStyle(mContext);
            mUsedRam.setTypeface(mFace, type);
            mLastRam.setTypeface(mFace, type);
        }
    }

    protected void doClean(){
        // A fresh task is created per tap because an AsyncTask instance can execute only once.
        CleanTask Task = new CleanTask();
        Task.execute();
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.widget_cleanup_title);
    }

    @Override
    protected void onAttachedToWindow() {
        // Refreshes the figures on every attach, which also overwrites the stored baseline.
        updateData();
        super.onAttachedToWindow();
    }

    @NonNull
    @Override
    public DragPreview prepareDrawDragView() {
        return new DragPreviewImpl(1);
    }

    @Override
    public void getSourceVisualDragBounds(Rect bounds) {
        getWorkspaceVisualDragBounds(bounds);
    }

    /**
     * AvailMemorySize ends up holding total memory and RemainMemorySize the used bytes, that is,
     * total minus available.
     */
    class CleanTask extends AsyncTask<Integer, Integer, Integer> {
        String AvailMemory = "";
        String RemainMemory = "";
        long AvailMemorySize = 0;
        long RemainMemorySize = 0;
        float newProgress;
        float mProgress;
        int displayedProgress;
        int pendingTicks;
        Runnable mRunnable;
        long mOldRemain;

        @Override
        protected Integer doInBackground(Integer... arg0) {
            // Runs off the UI thread and fills the fields that onPostExecute reads.
            MemoryUtils.clearMemory(mContext);
            AvailMemorySize = MemoryUtils.getTotalMemory();
            // With 4096 MiB total and 1536 MiB available, this gives 2560 MiB used.
            RemainMemorySize = AvailMemorySize - MemoryUtils.getAvailableMemory(mContext);
            RemainMemory = SizeFormatter.format(RemainMemorySize);
            AvailMemory = SizeFormatter.format(MemoryUtils.getAvailableMemory(mContext));
            return 0;
        }

        @Override
        protected void onPreExecute() {
            // Mode 0 opens the file privately, and the reads default to 0 when nothing was saved.
            SharedPreferences prefs = mContext.getSharedPreferences(FILE_PREF,0);
            mProgress = prefs.getFloat(KEY_PROGRESS, 0);
            mOldRemain = prefs.getLong(KEY_REMAIN_MEMORY_SIZE, 0);
            isCleaning = true;
            // The fraction becomes bar ticks, so 0.62 gives 62 ticks to count down.
            pendingTicks = Math.round(mProgress*100);
            displayedProgress = 0;
            // -1 marks the result as unknown, so after counting down the runnable stops until
            // onPostExecute posts it again.
            newProgress = -1.0f;
            if (mProgressBar != null){
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Count-down phase: one tick every 15 ms after the first 300 ms delay, so
                        // 62 ticks take about 0.93 s.
                        if (pendingTicks > 0){
                            pendingTicks--;
                            mProgressBar.setProgress(pendingTicks);
                            mProgressBar.postDelayed(this, 15);
                        }else {
                            if (newProgress == -1.0f) return;
                            if (displayedProgress >= Math.round(newProgress*100)){
                                // Shifting by 20 turns bytes into whole MiB. For example, 2600
                                // minus 2100 gives 500 freed, and zero or less shows the generic
                                // summary instead.
                                int secReleased = (int) ((mOldRemain>>20) - (RemainMemorySize>>20));
                                Toast toast = secReleased > 0 
                                    ? Toast.makeText(mContext, mContext.getString(R.string.dialog_task_clear_memory_finish, secReleased), Toast.LENGTH_SHORT) 
                                    : Toast.makeText(mContext, R.string.clear_summary, Toast.LENGTH_SHORT);
                                toast.show();
                                mProgressBar.removeCallbacks(this);
                                return;
                            }
                            // Count-up phase from zero to the new percentage, after which the
                            // toast branch above ends the chain.
                            displayedProgress++;
                            mProgressBar.setProgress(displayedProgress);
                            mProgressBar.postDelayed(this, 15);
                        }
                    }
                };
                mProgressBar.postDelayed(mRunnable, 300);
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (mUsedRam != null) mUsedRam.setText(mContext.getString(R.string.dialog_task_clear_memory_all,RemainMemory));
            if (mLastRam != null) mLastRam.setText(mContext.getString(R.string.dialog_task_clear_memory_free,AvailMemory));
            // The float cast avoids integer division. For example, 2100/4096 is about 0.51, which
            // gives a target of 51.
            newProgress = (float) (RemainMemorySize/(float)AvailMemorySize);
            if (mProgressBar != null && mRunnable != null) {
                // Removing before reposting keeps a single chain of callbacks running, and it
                // resumes whichever phase the counters are in.
                mProgressBar.removeCallbacks(mRunnable);
                mProgressBar.postDelayed(mRunnable, 15);
            }
            // save data
            PrefsHelper prefs = PrefsHelper.getInstance(mContext);
            prefs.putFloat(FILE_PREF, KEY_PROGRESS, newProgress);
            prefs.putLong(FILE_PREF, KEY_REMAIN_MEMORY_SIZE, RemainMemorySize);
            prefs.commit(FILE_PREF);
            // Cleared once the results are saved, even though the bar animation may still be
            // running.
            isCleaning = false;
        }
    }

    private void updateData() {
        long mAvail = MemoryUtils.getTotalMemory();
        // Same used-memory formula as the task, but measured on the UI thread with no clearing.
        long mUsed = mAvail - MemoryUtils.getAvailableMemory(mContext);
        String RemainMemory = SizeFormatter.format(mUsed);
        String AvailMemory = SizeFormatter.format(MemoryUtils.getAvailableMemory(mContext));
        if (mUsedRam != null) mUsedRam.setText(mContext.getString(R.string.dialog_task_clear_memory_all,RemainMemory));
        if (mLastRam != null) mLastRam.setText(mContext.getString(R.string.dialog_task_clear_memory_free,AvailMemory));
        if (mProgressBar != null){
            float progress = (float) (mUsed/(float)mAvail);
            mProgressBar.setProgress(Math.round(progress * 100));
            // The baseline is saved only when the progress bar exists.
            PrefsHelper prefs = PrefsHelper.getInstance(mContext);
            prefs.putFloat(FILE_PREF, KEY_PROGRESS, progress);
            prefs.putLong(FILE_PREF, KEY_REMAIN_MEMORY_SIZE, mUsed);
            prefs.commit(FILE_PREF);
        }
    }
}
