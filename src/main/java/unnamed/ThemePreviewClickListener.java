/*
 * Handles action callbacks from the theme preview screen. Action 0 starts a theme download through
 * the activity's view model, using the bean's zip URL and target file path, and action 2 applies
 * the theme; every other action type is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.welrovan.theme.store.ThemePreviewActivity;

import java.util.ArrayList;

public final class ThemePreviewClickListener implements DownloadActionListener {

    public final ThemePreviewActivity activity;

    public ThemePreviewClickListener(final ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(final int actionType, final View view) {
        ArrayList themeCache = ThemePreviewActivity.themeCache;
        final ThemePreviewActivity theActivity = activity;

        if (actionType == 0) {
            // Any Throwable thrown while starting the download, including from a null bean or view
            // model, ends in a long toast instead of propagating.
            Throwable failure = null;
            try {
                final ThemeOnlineViewModel viewModel = theActivity.themeOnlineViewModel;
                final String imgZipUrl = theActivity.getBean().mImgZipUrl;
                final String imgFilePath = theActivity.getBean().mImgFilePath;
                viewModel.downloadTheme(imgZipUrl, imgFilePath, theActivity.getBean());
            } catch (Throwable e) {
                failure = e;
            }

            if (failure != null) {
                Toast.makeText(theActivity, 2131951988, Toast.LENGTH_LONG).show();
            }
            return;
        }
        if (actionType == 2) {
            theActivity.applyTheme();
        }
    }
}
