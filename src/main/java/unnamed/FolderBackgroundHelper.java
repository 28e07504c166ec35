package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.sp.launcher.DragLayer;
import com.sp.launcher.Folder;
import com.sp.launcher.folder.FolderBgView;

/**
 * The backdrop behind an open folder in edit mode: its help text (placed once, above the folder's
 * content) fades in while an item is dragged over the folder, and the folder icon fades as the
 * folder opens.
 */
public final class FolderBackgroundHelper {
    public final View host;
    public final DragLayer dragLayer;
    public FolderBgView bgView;
    /** Bottom of the help text in the drag layer; 0 or less until it is measured. */
    public int helpTextBottom;
    public long duration = 300L;

    public FolderBackgroundHelper(View host, DragLayer dragLayer, FolderBgView bgView) {
        this.host = host;
        this.dragLayer = dragLayer;
        this.bgView = bgView;
    }

    /** The folder's icon fades out while the folder opens over it. */
    public ObjectAnimator createIconAnimator(Folder folder) {
        if (folder.folderIcon == null) return null;
        ObjectAnimator animator = ObjectAnimator.ofFloat(folder.folderIcon, View.ALPHA, 1.0f, 0.0f);
        animator.setDuration(duration);
        return animator;
    }
}
