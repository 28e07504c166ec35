package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.sp.launcher.Folder;

/**
 * Ends the colour swatch button's fade (driven by FolderAnimationListener mode 0): opening the
 * picker hides the colour and apps-menu buttons and shows the swatches with their close button.
 */
public final class ColorPickerAnimatorListener extends AnimatorListenerAdapter {
    public final Folder folder;
    public final boolean show;

    public ColorPickerAnimatorListener(Folder folder, boolean show) {
        this.folder = folder;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Folder folder = this.folder;
        if (!show) return;
        if (folder.colorView != null) folder.colorView.setVisibility(View.GONE);
        if (folder.appsMenuView != null) folder.appsMenuView.setVisibility(View.GONE);
        if (folder.colorListView != null) {
            folder.colorListView.setAnimatedVisible(true);
        }
        if (folder.closeColorView != null) {
            View close = folder.closeColorView;
            close.setAlpha(0f);
            close.setScaleX(0f);
            close.setScaleY(0f);
            close.setVisibility(View.VISIBLE);
            close.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200L).setListener(null).start();
        }
    }
}
