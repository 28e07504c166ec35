/*
 * Measures device storage off the main thread, then writes used and free text and a usage bar into
 * a CleanupToolView. doInBackground fills the four fields, and onPostExecute reads them on the
 * main thread, skipping any widget of the view that is null.
 */
package unnamed;

import android.os.AsyncTask;

import com.welrovan.sidebar.widget.CleanupToolView;
import com.sp.launcher.R;

//  CacheSizeTask
public final class CacheSizeTask extends AsyncTask {

    public long totalBytes;
    public long usedBytes;
    public String usedText;
    public String freeText;
    public final CleanupToolView view;
    public CacheSizeTask(CleanupToolView view) {
        super();
        this.view = view;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        this.totalBytes = DeviceUtils.getTotalSize();
        // Used space is the total minus what is still available.
        this.usedBytes = this.totalBytes - DeviceUtils.getAvailableSize(this.view.context);
        this.usedText = CleanupToolView.formatSize(this.usedBytes);
        this.freeText = CleanupToolView.formatSize(DeviceUtils.getAvailableSize(this.view.context));
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {

        super.onPostExecute(((Integer)result));
        if(this.view.usedTextView != null) {

            this.view.usedTextView.setText(this.view.context.getString(R.string.storage_used, this.usedText));

        }

        if(this.view.freeTextView != null) {

            this.view.freeTextView.setText(this.view.context.getString(R.string.storage_free, this.freeText));

        }

        if(this.view.progressBar != null) {

            // Used share as a whole percent: 48 used out of 64 rounds to 75.
            this.view.progressBar.setProgress(Math.round((((float)this.usedBytes)/(((float)this.totalBytes)) * 100f)));

        }

    }
}
