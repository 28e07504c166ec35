/*
 * Ends a folder-icon animation in one of two ways, set by the constructor used. Mode 0 clears the
 * folder leave-behind on the container's CellLayout, or on its grandparent's, then removes the
 * folder preview from the drag layer and shows the icon again. Mode 1 takes the icon off its
 * CellLayout in the workspace and removes the folder from the launcher model.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.sp.launcher.CellLayout;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;

public final class FolderIconAnimationEndListener extends AnimatorListenerAdapter {
    public final FolderIcon icon;
    public final Launcher launcher;
    
	public final Object container;
	/**
	 * Only 0 and 1 are ever set; any value other than 0 takes the removal branch.
	 */
	public final int mode;

    public FolderIconAnimationEndListener(Launcher launcher, FolderIcon icon, FolderInfo2 info2) {
    	this.mode = 1;
    	this.launcher = launcher;
    	this.icon = icon;
    	this.container = info2;
    }
    
    public FolderIconAnimationEndListener(Launcher launcher, ViewGroup container, FolderIcon icon) {
        this.mode = 0;
    	this.launcher = launcher;
    	this.container = container;
    	this.icon = icon;
    }

	@Override
	public void onAnimationEnd(Animator animation) {
		switch (mode) {
            case 0:
                ViewGroup c = (ViewGroup) container;
                // A null container skips the whole branch, so the icon is not made visible again.
                if (c != null) {
                    if (c instanceof CellLayout) {
                        ((CellLayout)c).clearFolderLeaveBehind();
                    } else {
                        // When the container is not a CellLayout itself, the layout is looked for
                        // two levels up the parent chain.
                        c = (ViewGroup) c.getParent().getParent();
                        if (c != null && c instanceof CellLayout) {
                            ((CellLayout)c).clearFolderLeaveBehind();
                        }
                    }

                    launcher.dragLayer.removeView(launcher.folderIconPreview);
                    icon.setVisibility(View.VISIBLE);
                }
                break;
            default:
            	CellLayout parent = launcher.workspace.getParentCellLayoutForView(icon);
            	// The icon is removed only if the workspace finds its parent layout; the folder is
            	// removed from the model either way.
            	if (parent != null) {
            		parent.removeView(icon);
            	}
            	LauncherModel.removeFolder(launcher, (FolderInfo2) container);
            	break;
        }
	}
}
