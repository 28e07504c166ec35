/*
 * Places a folder background on a cell layout at a given cell. The background is added to the
 * layout only when it belongs to another layout; then its layout and cell are recorded and its
 * path is rebuilt. Both mode branches run the same steps.
 */
package unnamed;

import com.sp.launcher.CellLayout;

public final class FolderPlacementRunnable implements Runnable {

    public final int mode;
    public final FolderIconBackground folder;
    public final CellLayout layout;
    public final int cellX;
    public final int cellY;

    public FolderPlacementRunnable(FolderIconBackground folder, CellLayout cellLayout, int cellX, int cellY, int mode) {

        this.mode = mode;
        this.folder = folder;
        layout = cellLayout;
        this.cellX = cellX;
        this.cellY = cellY;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Reference comparison keeps the background from being added twice to the layout
                // it is already on.
                if (folder.cellLayout != layout) {
                    layout.addFolderBackground(folder);
                }

                folder.cellLayout = layout;
                folder.lastLeft = cellX;
                folder.lastTop = cellY;
                // Called only after the layout and cell fields hold their new values.
                folder.updatePath();
                break;
            default:
                if (folder.cellLayout != layout) {
                    layout.addFolderBackground(folder);
                }
                folder.cellLayout = layout;
                folder.lastLeft = cellX;
                folder.lastTop = cellY;
                folder.updatePath();
                break;
        }
    }
}
