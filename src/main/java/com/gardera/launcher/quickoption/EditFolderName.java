package com.gardera.launcher.quickoption;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gardera.launcher.AbstractFloatingView;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.Launcher;

/**
 * "Rename folder": the long-pressed folder of the home screen or dock opens with its name field
 * focused (its text selected) and the keyboard up. A host with no launcher behind it renames
 * nothing.
 */
public class EditFolderName extends GlobalOption<LauncherLib> {

    public static final Factory<LauncherLib> FACTORY = new EditFolderNameFactory();

    public EditFolderName(int iconResId, int labelResId, LauncherLib launcher, ItemInfo item) {
        super(iconResId, labelResId, launcher, item);
    }

    @Override
    public void onClick(View view) {
        AbstractFloatingView.closeAllOpenViews(launcher);
        Launcher home = launcher.getLauncherCallbacks();
        if (home == null || home.workspace == null) {
            return;
        }
        for (View child : home.workspace.getAllItemViews()) {
            if (child.getTag() == itemInfo && child instanceof FolderIcon) {
                FolderIcon icon = (FolderIcon) child;
                home.openFolder(icon, true);
                if (icon.folder != null && icon.folder.editName != null) {
                    View name = icon.folder.editName;
                    name.requestFocus();
                    InputMethodManager imm = (InputMethodManager) name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(name, 0);
                    }
                }
                return;
            }
        }
    }
}
