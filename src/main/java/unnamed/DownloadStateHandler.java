/*
 * Updates a theme preview screen from download events. With kind 0 it receives results: download
 * and extraction progress redraw the button's percentage, and a finished download rebuilds the
 * views and buttons. An error shows a toast, and every result other than progress hides the
 * progress bar. With any other kind it receives a throwable, prints it if present and launches a
 * PreviewRefreshTask on the main dispatcher. Both paths return VoidResult.INSTANCE.
 */
package unnamed;

import android.widget.Toast;

import com.welrovan.lib.theme.view.DownLoadButton;
import com.welrovan.theme.store.ThemePreviewActivity;

import java.util.ArrayList;

public final class DownloadStateHandler implements ObjectCallback {

    public final int kind;

    public final ThemePreviewActivity activity;

    public DownloadStateHandler(ThemePreviewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ResultBase result = (ResultBase) obj;
                ArrayList<?> themeCache = ThemePreviewActivity.themeCache;
                if (result instanceof DownloadProgress) {
                    activity.getBinding().downloadButton.setState(1);

                    DownLoadButton button = activity.getBinding().downloadButton;

                    int percent;

                    percent = ((DownloadProgress) result).total;

                    // A total of zero or less gives 0 instead of dividing by zero; otherwise the
                    // percentage is progress * 100 / total in integer math, so 30 of 120 gives 25.
                    if (percent > 0) {
                        percent = ((DownloadProgress) result)
                                .total;

                        percent = ((DownloadProgress) result).progress * 100 / percent;
                    } else {
                        percent = 0;
                    }

                    button.progress = percent;
                    // postInvalidate schedules a redraw so the new progress value appears, and it
                    // may be called from any thread.
                    button.postInvalidate();
                    // Visibility 0 is View.VISIBLE; the 8 used in the other branches is View.GONE.
                    activity.getBinding().progressBar.setVisibility(0);
                } else if (result instanceof ExtractingProgress) {

                    // Extraction progress changes only the percentage; the button state and the
                    // progress bar visibility are left as they were.
                    DownLoadButton button = activity.getBinding().downloadButton;

                    int percent;

                    percent = ((ExtractingProgress) result).total;

                    if (percent > 0) {
                        percent = ((ExtractingProgress) result)
                                .total;

                        percent = ((ExtractingProgress) result).progress * 100 / percent;
                    } else {
                        percent = 0;
                    }

                    button.progress = percent;
                    button.postInvalidate();

                } else if (result instanceof DownloadFinished) {
                    activity.getBinding().downloadButton.setState(2);
                    activity.getBinding().progressBar.setVisibility(8);
                    activity.setupViews();
                    activity.updateButtons();
                } else if (result instanceof ErrorResult) {
                    activity.getBinding().downloadButton.setState(0);
                    activity.getBinding().progressBar.setVisibility(8);
                    Toast.makeText(activity, "Download failed: ".concat(((ErrorResult) result).message), Toast.LENGTH_LONG).show();
                } else {
                    activity.getBinding().progressBar.setVisibility(8);
                }
                return VoidResult.INSTANCE;
            default:
                Throwable error = (Throwable) obj;
                ArrayList<?> themes = ThemePreviewActivity.themeCache;
                if (error != null) {
                    // A null throwable skips the printed trace but still triggers the refresh
                    // below.
                    error.printStackTrace();
                }
                Constants2 scope = AppConstants.DEFAULT_VALUE;
                CollectionUtil.launch(activity, MainDispatcher.dispatcher, new PreviewRefreshTask(activity, null, 3), 2);
                return VoidResult.INSTANCE;
        }
    }

}
