/*
 * A deferred move of one folder item: when run, it takes the item's view out of its current cell
 * layout and binds it again on the given page of the FolderPagedView. The view's tag must be a
 * LauncherShortcutInfo.
 */
package unnamed;

import android.view.View;

import com.sp.launcher.CellLayout;
import com.sp.launcher.folder.FolderPagedView;

import java.util.HashMap;

public final class FolderViewRemoveTask implements Runnable {
    public final int mPageIndex;
    public final View mChild;
    public final float mTranslationX;
    public final FolderPagedView mPagedView;

    public FolderViewRemoveTask(FolderPagedView pagedView, View child, float translationX, int pageIndex) {
        mPagedView = pagedView;
        mChild = child;
        mTranslationX = translationX;
        mPageIndex = pageIndex;
    }

    @Override
    public final void run() {
        FolderPagedView folderPagedView = mPagedView;
        HashMap pendingRunnables = folderPagedView.pendingRunnables;
        // Removes this task's entry from pendingRunnables first, so the view no longer counts as
        // waiting.
        pendingRunnables.remove(mChild);
        // Restores the stored translation before the view is re-parented.
        mChild.setTranslationX(mTranslationX);
        ((CellLayout) mChild.getParent().getParent()).removeView(mChild);
        folderPagedView.bindItemToCell(mChild, (LauncherShortcutInfo) mChild.getTag(), mPageIndex);
    }
}
