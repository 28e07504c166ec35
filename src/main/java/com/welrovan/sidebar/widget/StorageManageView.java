/*
 * Shows how much of the external storage directory is used, with two text labels and a percentage
 * bar in a sidebar card. The constructor inflates the layout, widens the total bar's side margins
 * from the screen width, wires click listeners, then sets initialized and runs the first refresh.
 * refreshStorageInfo reads block counts through StatFs, stores totalBytes and usedBytes, formats
 * them in 1000-based gigabytes and sets the bar. onUpdate repeats that refresh.
 */
package com.welrovan.sidebar.widget;

import com.sp.launcher.R;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.ClickDispatcher;
import unnamed.FeatureFlags2;
import unnamed.ViewClickForwarder;

public class StorageManageView extends BaseContainer
{
    public long totalBytes;
    public long usedBytes;
    public TextView totalLabelView;
    public ProgressBar usageProgressBar;
    /**
     * Set at the end of the constructor, just before the first refresh. Reading it earlier in the constructor yields false.
     */
    public final boolean initialized;
    public TextView usedLabelView;

    public StorageManageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Any exception during inflation or view setup is swallowed. initialized is still set
        // afterward, so the first refresh runs with whatever views were found.
        try
        {

            inflater.inflate(R.layout.item_internalstorage, this);
            View retryViewback = findViewById(R.id.sidebar_card_item_layoutTextStorageTitleBar);
            totalLabelView = (TextView) findViewById(R.id.layoutTextStorageTotalBarRight);
            usedLabelView = (TextView) findViewById(R.id.layoutTextStorageFreeInternalStorage);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display;
            // Without a WindowManager or a display, the margin adjustment is skipped and the
            // margins stay as inflated.
            if (wm != null)
                display = wm.getDefaultDisplay();
            else
                display = null;

            if (display != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                Resources resources = this.getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();

                // split the width left over by five items and the padding evenly onto both sides of the bar
                float horizontalInset = (metrics.widthPixels
                        - (resources.getDimensionPixelSize(R.dimen.copyTextTypeSize) * 5 + FeatureFlags2.dpToPx(21.0F, dm))) / 10.0F;

                LinearLayout layoutTextStorageTotalBar = (LinearLayout)findViewById(R.id.layoutTextStorageTotalBar);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)layoutTextStorageTotalBar.getLayoutParams();
                // For example, a 1080-pixel width, a 180-pixel dimension and 63 pixels from dpToPx
                // give (1080 - 963) / 10 = 11.7. That truncates to 11, which is added to both the
                // left and right margins. If the content is wider than the screen, the inset comes
                // out negative.
                int inset = (int)horizontalInset;
                layoutParams.setMargins(layoutParams.leftMargin + inset, layoutParams.topMargin, layoutParams.rightMargin + inset, layoutParams.bottomMargin);

                layoutTextStorageTotalBar.setLayoutParams(layoutParams);
            }

            this.usageProgressBar = ((ProgressBar) findViewById(R.id.layoutTextStorageFreeBar));
            this.usageProgressBar.setOnClickListener(new ViewClickForwarder(retryViewback, 1));
            retryViewback.setOnClickListener(new ClickDispatcher(this, 20));
        } catch (Exception e) {
        }

        // This must be set before refreshStorageInfo, which does nothing while initialized is
        // false.
        this.initialized = true;
        refreshStorageInfo();
    }

    @Override
    public final void onUpdate()
    {
        refreshStorageInfo();
    }

    public final void refreshStorageInfo()
    {
        TextView usedLabel = this.usedLabelView;
        TextView totalLabel = this.totalLabelView;
        if (!this.initialized)
            return;
        String storagePath = Environment.getExternalStorageDirectory().getPath();
        try
        {
            // StatFs throws IllegalArgumentException for an invalid path. That and any other
            // failure here reach the catch, which blanks both labels.
            StatFs stat = new StatFs(storagePath);
            long availableBlocks = stat.getAvailableBlocks();
            long blockCount;
            long blockSize;
            // The flag chooses the long getters or the older int getters. The int results are
            // widened to long before multiplying, so the byte products are computed in long.
            if (FeatureFlags2.supportsLongStatFs)
            {
                blockCount = stat.getBlockCountLong();
                blockSize = stat.getBlockSizeLong();
            }
            else
            {
                blockCount = stat.getBlockCount();
                blockSize = stat.getBlockSize();
            }

            // For example, 1,000,000 blocks of 4096 bytes with 250,000 available give a total of
            // 4,096,000,000 bytes and 3,072,000,000 used. These format as 4 GB and 3 GB with 1.0
            // GB available, and the progress is 75.
            this.totalBytes = (blockCount * blockSize);
            this.usedBytes = ((blockCount - availableBlocks) * blockSize);
            String usedFormatted = String.format("%.0f GB", this.usedBytes / 1000.0F / 1000.0F / 1000.0F);
            String totalFormatted = String.format("%.0f GB", this.totalBytes / 1000.0F / 1000.0F / 1000.0F);
            String availableFormatted = String.format("%.1f GB", (this.totalBytes - this.usedBytes) / 1000.0F / 1000.0F / 1000.0F);
            Resources res = getResources();
            totalLabel.setText(res.getString(R.string.pro_storage_info_total, new Object[] { usedFormatted }));
            usedLabel.setText(res.getString(R.string.pro_storage_info_2, new Object[] { availableFormatted }));
            // If totalBytes is 0, the float division gives NaN and the int cast turns it into 0.
            int used_percent = (int) ((float)this.usedBytes / (float)this.totalBytes * 100.0F);
            this.usageProgressBar.setProgress(used_percent);
        }
        catch (Exception e)
        {
            usedLabel.setText("");
            totalLabel.setText("");
        }
    }
}
