package unnamed;

import android.view.View;

import com.sp.launcher.Folder;

/**
 * What a folder does when one of its animations ends. 0: the preview has shrunk to the last item,
 * so the folder is replaced by it; 1 and 2: the open reveal is done, the paged content (1) or the
 * grid (2) drops its hardware layer; 3: the zoom open is done, the folder drops its layer.
 */
public final class FolderRunnable implements Runnable {
    public final Folder folder;
    public final int kind;

    public FolderRunnable(Folder folder, int kind) {
        this.folder = folder;
        this.kind = kind;
    }

    @Override
    public void run() {
        Folder folder = this.folder;
        switch (kind) {
            case 0:
                folder.dissolveFolder(false);
                break;
            case 1:
                if (folder.pagedView != null) folder.pagedView.setLayerType(View.LAYER_TYPE_NONE, null);
                break;
            case 2:
                if (folder.contentLayout != null) folder.contentLayout.setLayerType(View.LAYER_TYPE_NONE, null);
                break;
            default:
                folder.setLayerType(View.LAYER_TYPE_NONE, null);
                break;
        }
    }
}
