/*
 * Handles clicks in a folder's color picker. Mode 0 is the picker's toggle: it first saves and
 * closes a name edit in progress, then toggles the picker. Any other mode treats the clicked view
 * as a color swatch and moves the selected mark from the current color's swatch to it. It then
 * stores the matching color in the folder info and in preferences, refreshes the folder icon
 * preview, tints the option button and toggles the picker.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.sp.launcher.Folder;
import com.sp.launcher.R;

public final class FolderColorClickListener implements View.OnClickListener {

    public final int mode;
    public final Folder folder;

    public FolderColorClickListener(Folder folder, int mode) {
        this.mode = mode;
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (folder.isEditingName) {
                    folder.hideKeyboardAndSave();
                }
                folder.toggleColorPicker();
                break;
            default:
                FolderColor[] values = FolderColor.values();
                int length = values.length;

                // Swatches are matched by reference equality against folder.colorViews; a view
                // that matches none falls back to the first color.
                FolderColor selected = FolderColor.FOLDER_COLOR_1;
                for (int i = 0; i < length; ++i) {
                    FolderColor candidate = values[i];
                    if (folder.colorViews.get(candidate) == view) {
                        selected = candidate;
                        break;
                    }
                }

                int currentColor2 = folder.folderInfo.folderColor;

                int newCol = -1;
                // A stored color of 0 is treated like the first color, so a folder with no color
                // saved yet still has the first swatch's mark cleared.
                if (currentColor2 == -460819 || currentColor2 == 0) {
                    ((ImageView) folder.colorViews.get(FolderColor.FOLDER_COLOR_1)).setImageDrawable((Drawable) null);
                } else if (currentColor2 == -6630913) {
                    ((ImageView) folder.colorViews.get(FolderColor.FOLDER_COLOR_2)).setImageDrawable((Drawable) null);
                } else if (currentColor2 == -8985682) {
                    ((ImageView) folder.colorViews.get(FolderColor.FOLDER_COLOR_3)).setImageDrawable((Drawable) null);
                } else if (currentColor2 == -1131138) {
                    ((ImageView) folder.colorViews.get(FolderColor.FOLDER_COLOR_4)).setImageDrawable((Drawable) null);
                } else if (currentColor2 == -794227) {
                    ((ImageView) folder.colorViews.get(FolderColor.FOLDER_COLOR_5)).setImageDrawable((Drawable) null);
                }

                if (selected == FolderColor.FOLDER_COLOR_1) {
                    newCol = -460819;
                } else if (selected == FolderColor.FOLDER_COLOR_2) {
                    newCol = -6630913;
                } else if (selected == FolderColor.FOLDER_COLOR_3) {
                    newCol = -8985682;
                } else if (selected == FolderColor.FOLDER_COLOR_4) {
                    newCol = -1131138;
                } else if (selected == FolderColor.FOLDER_COLOR_5) {
                    newCol = -794227;
                }

                // newCol stays -1 only if the selection matched none of the five colors; then
                // nothing is stored, but the picker is still toggled.
                if (newCol != -1) {
                    ((ImageView) view).setImageResource(R.drawable.homescreen_folder_color_selected);
                    // Set first, because both the saved value and the preview call below take the
                    // color from folderInfo.
                    folder.folderInfo.folderColor = newCol;
                    Context context = folder.getContext();
                    FolderInfo2 info = folder.folderInfo;
                    // The color is saved per folder, with a key built from the folder id; for id 7
                    // the key is folder_icon_color_7.
                    PrefsHelper.getInstance(context).putInt(info.folderColor, "pref_folder_preview_icon", "folder_icon_color_" + info.id);
                    folder.folderIcon.updatePreview(folder.folderInfo, false);
                    Drawable drawable = ((ImageView) folder.optionButton).getDrawable();
                    // Only a bitmap-backed icon is recolored; any other drawable is left as it is.
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        BitmapDrawable colorDrawable = new BitmapDrawable(bitmap);
                        // SRC_ATOP paints the color over the bitmap's opaque pixels and leaves
                        // transparent pixels transparent.
                        colorDrawable.setColorFilter(newCol, PorterDuff.Mode.SRC_ATOP);
                        ((ImageView) folder.optionButton).setImageDrawable(colorDrawable);
                    }
                }

                folder.toggleColorPicker();
                break;
        }
    }
}
