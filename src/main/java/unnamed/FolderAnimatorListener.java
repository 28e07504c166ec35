/*
 * Finishes folder UI transitions when an animation starts or ends, with animationType choosing
 * what to do. Type 0 hides the name editor and fades the preview in, 1 swaps the colour list for
 * the colour and apps-menu views, and 2 shows the name editor. Type 3 brackets a hardware layer
 * and removes the drag preview at the end. Type 4 is the open animation and 5 the close.
 * Folder.folderState is set to 1 while an open or close runs, to 2 when opening ends, and to 0
 * when closing ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.sp.launcher.CellLayout;
import com.sp.launcher.Folder;
import com.sp.launcher.R;
import com.sp.launcher.folder.FolderPagedView;

public final class FolderAnimatorListener extends AnimatorListenerAdapter {
    public final int animationType;
    public final Folder folder;

    public FolderAnimatorListener(Folder folder, int animationType) {
        this.animationType = animationType;
        this.folder = folder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final Folder folder = this.folder;
        switch (animationType) {
            // Type 0: the name editor disappears and the preview image fades back to full opacity
            // over 150 ms.
            case 0:
                folder.editName.setVisibility(View.GONE);
                folder.previewImage.animate().alpha(1.0f).setDuration(150L).setListener(null).start();
                return;
            case 1:
                folder.closeColorView.setVisibility(View.GONE);
                folder.colorListView.setAnimatedVisible(false);
                // A view that is not yet visible starts from zero alpha and scale so it pops in; a
                // view already visible animates from its current values.
                if (folder.colorView.getVisibility() != View.VISIBLE) {
                    folder.colorView.setAlpha(0.0f);
                    folder.colorView.setScaleY(0.0f);
                    folder.colorView.setScaleX(0.0f);
                    folder.colorView.setVisibility(View.VISIBLE);
                }
                // Both views wait 150 ms and then grow to full size over 150 ms together.
                folder.colorView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setStartDelay(150L).setDuration(150L).start();
                if (folder.appsMenuView.getVisibility() != View.VISIBLE) {
                    folder.appsMenuView.setAlpha(0.0f);
                    folder.appsMenuView.setScaleY(0.0f);
                    folder.appsMenuView.setScaleX(0.0f);
                    folder.appsMenuView.setVisibility(View.VISIBLE);
                }
                folder.appsMenuView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setStartDelay(150L).setDuration(150L).start();
                return;
            case 2:
                // Type 2 only fades the name editor's alpha up, so it must be visible first.
                if (folder.editName.getVisibility() != View.VISIBLE) {
                    folder.editName.setVisibility(View.VISIBLE);
                }
                folder.editName.animate().alpha(1.0f).setDuration(150L).setListener(null).start();
                return;
            case 3:
                // Type 3 drops the layer set at its start and shows the folder icon again.
                folder.setLayerType(View.LAYER_TYPE_NONE, null);
                folder.folderIcon.setVisibility(View.VISIBLE);
                DragPreviewView dragPreviewView = folder.iconPreview;
                if (dragPreviewView == null) {
                    return;
                }
                ViewGroup viewGroup = dragPreviewView.dragLayer;
                // The preview is removed only if it is still a child of its drag layer.
                if (viewGroup.indexOfChild(dragPreviewView) == -1) {
                    return;
                }
                viewGroup.removeView(dragPreviewView);
                return;
            case 4:
                // Type 4 marks the folder open, runs any completion callback, then focuses the
                // top-left cell of the next page, or of contentLayout when there is no paged view.
                folder.folderState = 2;
                Runnable runnable = folder.onCompleteRunnable;
                if (runnable != null) {
                    runnable.run();
                }

                FolderPagedView folderPagedView = folder.pagedView;
                if (folderPagedView != null) {
                    CellLayout cellLayout = (CellLayout) folderPagedView.getChildAt(folderPagedView.getNextPage());
                    if (cellLayout != null) {
                        View childAt = cellLayout.getChildAt(0, 0);
                        if (childAt != null) {
                            childAt.requestFocus();
                        }
                    }
                } else {
                    View childAt2 = folder.contentLayout.getChildAt(0, 0);
                    if (childAt2 != null) {
                        childAt2.requestFocus();
                    }
                }
                folder.setLayerType(View.LAYER_TYPE_NONE, null);
                folder.folderView.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            // Every type other than 0 to 4, including close type 5, ends here: close work runs,
            // the layer is released and the state returns to 0.
            default:
                String name = Folder.defaultFolderName;
                folder.onCloseComplete();
                folder.setLayerType(View.LAYER_TYPE_NONE, null);
                folder.folderState = 0;
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        final Folder folder = this.folder;
        switch (animationType) {
            case 3:
                // Types 3 and 5 draw into a hardware layer for the length of the animation; the
                // matching end branches switch it off.
                folder.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                return;
            case 4:
                FolderPagedView folderPagedView = folder.pagedView;
                if (folderPagedView != null) {
                    // The open announcement is formatted with the grid size, taken from the paged
                    // view's columns and rows or from contentLayout's cell counts.
                    folder.announceForAccessibility(folderPagedView.getContext().getString(R.string.folder_opened, folderPagedView.columns, folderPagedView.rows));
                } else {
                    folder.announceForAccessibility(String.format(folder.getContext().getString(R.string.folder_opened), Integer.valueOf(folder.contentLayout.getCountX()), Integer.valueOf(folder.contentLayout.getCountY())));
                }
                folder.folderState = 1;
                return;
            case 5:
                folder.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                String string = folder.getContext().getString(R.string.folder_closed);
                String name = Folder.defaultFolderName;
                folder.announceForAccessibility(string);
                folder.folderState = 1;
                return;
            // Types 0, 1 and 2 need no start work.
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
