/*
 * Handles taps on the wallpaper cropper's buttons: action 0 closes the activity. Any other action
 * shows a view and starts the background work on a new thread.
 */
package unnamed;

import android.view.View;

import com.welrovan.lib.theme.WallpaperCropperActivity;

public final class CropperClickListener implements View.OnClickListener {

    public final int action;
    public final WallpaperCropperActivity activity;

    public CropperClickListener(WallpaperCropperActivity cropperActivity, int action) {
        this.action = action;
        this.activity = cropperActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WallpaperCropperActivity cropperActivity = this.activity;
        switch (action) {
            case 0:
                cropperActivity.finish();
                break;
            default:
                // Taps are ignored while loadingView is visible, so repeated taps do not start a
                // second thread.
                if (cropperActivity.loadingView.getVisibility() != View.VISIBLE) {
                    cropperActivity.findViewById(2131364044).setVisibility(View.VISIBLE);
                    (new Thread(new TaskDispatcher(this, 10))).start();
                }
        }
    }
}
