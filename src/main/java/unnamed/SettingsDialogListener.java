/*
 * Handles a dialog button click for four kinds of dialogs, chosen by kind, with first and second
 * holding the objects each kind needs. Kind 0 applies a picked color and saves it along with the
 * recent colors. Kind 1 rewrites a dock item's up and down entries in the launcher's preferences.
 * Kind 2 saves which corners are checked and asks the activity's corner manager to update. Any
 * other kind deletes a stored wallpaper and its thumbnail. Each kind casts first and second to its
 * own types, so a wrong kind fails with a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.solririo.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.sp.launcher.Launcher;
import com.gardera.launcher.model.data.ItemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import rounded.corners.roundcorner.MainActivity;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Object first, second;

    public SettingsDialogListener(int kind, Object obj1, Object obj2) {
        this.kind = kind;
        this.first = obj1;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {

            case 0:
                AlphaColorPickerDialogFragment fragment;
                int selectedColor;
                AlphaColorPickerDialogFragment colorPickerDialogFragment;
                int color;

                fragment = (AlphaColorPickerDialogFragment) first;

                // second is the ColorPickerLayout, and its picker view supplies the chosen ARGB
                // color.
                selectedColor = ((ColorPickerLayout) second).pickerView.getColor();

                colorPickerDialogFragment = fragment;
                color = selectedColor;

                ColorPickerPreference mPreference = colorPickerDialogFragment.preference;
                if (mPreference != null) {
                    // The preference is told of the new color first, then a target fragment that
                    // implements OnColorPickedListener, each only if present.
                    mPreference.onColorChanged(color);
                }

                if (colorPickerDialogFragment.getTargetFragment() instanceof OnColorPickedListener) {
                    OnColorPickedListener listener = (OnColorPickedListener) (colorPickerDialogFragment.getTargetFragment());
                    listener.onColorPicked(color);
                }

                // The palette is redrawn with the fragment's colors only when the color actually
                // changed.
                if (selectedColor != colorPickerDialogFragment.selectedColor) {
                    colorPickerDialogFragment.selectedColor = selectedColor;

                    ColorPickerPalette mPalette = colorPickerDialogFragment.palette;

                    if (mPalette != null) {
                        mPalette.drawPalette(selectedColor, colorPickerDialogFragment.colors);
                    }
                }

                int alpha = Color.alpha(selectedColor);
                int red = Color.red(selectedColor);
                int green = Color.green(selectedColor);
                int blue = Color.blue(selectedColor);

                // Splitting the color into channels and rebuilding it with Color.argb gives back
                // the same packed int.
                int selectedColor2 = Color.argb(alpha, red, green, blue);

                StringBuilder sb = new StringBuilder();

                sb.append(selectedColor2);

                HashSet<Integer> colorSet = new HashSet<>();

                // The set stops the new color from reappearing among the recent ones and drops
                // repeats within the recent list.
                colorSet.add(selectedColor2);

                if (colorPickerDialogFragment.recentColors != null) {
                    // the new color comes first, followed by a few distinct recent colors
                    for (int j = 0; j < colorPickerDialogFragment.recentColors.length; j++) {

                        int c = colorPickerDialogFragment.recentColors[j];

                        if (!colorSet.contains(c)) {
                            colorSet.add(c);
                            sb.append(",");
                            sb.append(c);
                            // The break comes only after a distinct color at index 4 or later is
                            // appended, so at most five recent colors follow the new one; a new
                            // color N with six distinct recent colors a to f stores "N,a,b,c,d,e".
                            if (j > 3) {
                                break;
                            }
                        }
                    }

                    Activity activity = colorPickerDialogFragment.getActivity();

                    if (activity != null) {
                        // commit writes synchronously and returns a success flag, which is not
                        // checked.
                        PreferenceManager.getDefaultSharedPreferences(activity)
                                .edit()
                                .putString("colorpicker.selected.recent_colors", sb.toString())
                                .commit();
                    }

                    colorPickerDialogFragment.dismiss();
                } else {
                    // When recentColors is null, the string holds only the new color and is saved
                    // under a different key, and this branch does not dismiss the dialog.
                    Activity activity = colorPickerDialogFragment.getActivity();
                    if (activity != null) {
                        PreferenceManager.getDefaultSharedPreferences(activity)
                                .edit()
                                .putString("pref_control_center_button_color", sb.toString())
                                .commit();
                    }
                }
                return;


            case 1:
                // first is the DockGestureDialog whose item is being edited; second is the saved
                // setting already split into fields, or null when nothing is saved.
                DockGestureDialog dglg = ((DockGestureDialog) first);
                ItemInfo itemInfo3 = dglg.itemInfo;
                String[] split = ((String[]) second);
                if (split != null) {
                    ArrayList mRemoveIndexList = new ArrayList();
                    // The item's id rendered as text is the key matched against the first field of
                    // each group.
                    String compareShortcut = ViewUtils2.appendLongAndString(new StringBuilder(), itemInfo3.id, "");

                    // entries are stored in groups of five; drop the up/down entries of this item
                    for (int i1 = 0; i1 < split.length; i1 += 5) {
                        if (split[i1].equals(compareShortcut)) {
                            if (split[i1 + 1].equals("3")) {
                                // Groups are recorded by their start index as a string, such as
                                // "0" or "5", and the next loop matches them the same way.
                                mRemoveIndexList.add(i1 + "");
                            } else if (split[i1 + 1].equals("4")) {
                                mRemoveIndexList.add(i1 + "");
                            }
                        }
                    }

                    StringBuffer resultBuffer = new StringBuffer();

                    BitmapDrawable spss = Launcher.sharedIconDrawable;

                    for (int j = 0; j < split.length; j += 5) {
                        Boolean isRemoved = false;
                        for (int k = 0; k < mRemoveIndexList.size(); k++) {
                            if (((String) mRemoveIndexList.get(k)).equals(j + "")) {
                                isRemoved = true;
                            }
                        }

                        // When split has fewer than five fields, no group is copied.
                        if (isRemoved || split.length < 5) {
                            continue;
                        }

                        if (!split[j + 2].equals("0")) {
                            BitmapDrawable spss2 = Launcher.sharedIconDrawable;
                        }

                        // Each kept group is rewritten with "::" after every field, the last one
                        // included. For item id 12 and fields 12,3,1,T,u,7,4,0,V,d, the group at
                        // index 0 is dropped and "7::4::0::V::d::" is kept ahead of the item's new
                        // entries.
                        resultBuffer.append(split[j]);
                        resultBuffer.append("::");
                        resultBuffer.append(split[j + 1]);
                        resultBuffer.append("::");
                        resultBuffer.append(split[j + 2]);
                        resultBuffer.append("::");
                        resultBuffer.append(split[j + 3]);
                        resultBuffer.append("::");
                        resultBuffer.append(split[j + 4]);
                        resultBuffer.append("::");
                    }

                    saveDockAppOrder(resultBuffer);
                } else {
                    // With no saved setting, only this item's two new entries are stored.
                    saveDockAppOrder(new StringBuffer());
                }
                Launcher mLauncher = dglg.launcher;
                if (mLauncher.activeDialog != null) {
                    // Clears the launcher's record of the open dialog.
                    mLauncher.activeDialog = null;
                }
                break;

            case 2:
                // second is the adapter that holds one checked state per corner; first is the
                // MainActivity.
                CheckableListAdapter adapter = (CheckableListAdapter) second;

                StringBuffer cornerSelectBuffer = new StringBuffer();

                for (Boolean b : adapter.checkedStates) {
                    cornerSelectBuffer.append(b);
                    cornerSelectBuffer.append(",");
                }

                // Each state is followed by a comma, the last one included, so two corners give
                // "true,false,".
                String cornerSelectStr = cornerSelectBuffer.toString();


                PreferenceManager.getDefaultSharedPreferences(adapter.context)
                        .edit()
                        .putString("pref_corner_selected", cornerSelectStr)
                        .commit();


                ((MainActivity) first).cornerManager.update(true, false, false);

                if (dialog != null) {
                    dialog.dismiss();
                }

                break;

            default:
                // The tag of the clicked view gives the base name used for both files.
                String name = (((View) second).getTag()).toString();

                String jpgString = name + ".jpg";
                String mWallpaperImagePath = WallpaperPaths.wallpaperDir;


                // Paths are joined by plain concatenation, so wallpaperDir must end with a
                // separator for the file to be inside that folder.
                File file = new File(WallpaperPaths.wallpaperDir + jpgString);

                // File.delete returns false instead of throwing when the file is missing, and the
                // result is ignored.
                file.delete();

                String pngString = name + ".png";
                File thumbFile = new File(CommonHelpers.appendTriple(new StringBuilder(), WallpaperPaths.wallpaperDir, "thumb/", pngString));
                thumbFile.delete();
                WallpaperAdapter wallpaperAdapter = ((WallpaperAdapter) first);

                WallpaperLocalView lView = wallpaperAdapter.view;
                // The thumbnails are reloaded from disk so the deleted wallpaper drops out of the list.
                lView.wallpaperPaths = WallpaperPaths.loadWallpaperNames();
                lView.adapter.notifyDataSetChanged();
                dialog.dismiss();
        }
    }

    /**
     * Appends this item's up and down entries to mResult after any groups it already holds, then
     * saves the whole string and turns on the up-and-down preference. Kept entries from other
     * items therefore come first, and this item's two entries come last.
     */
    public void saveDockAppOrder(StringBuffer mResult) {
        DockGestureDialog dialog = ((DockGestureDialog) first);
        ItemInfo itemInfo = dialog.itemInfo;
        Launcher mLauncher = dialog.launcher;

        if (dialog.upAction != 0 || dialog.downAction != 0) {
            BitmapDrawable spss = Launcher.sharedIconDrawable;
        }

        BitmapDrawable spss = Launcher.sharedIconDrawable;

        // The enable flag is set to true on every save, even when both actions are 0.
        PrefsHelper.getInstance(mLauncher)
                .putBoolean(PrefsHelper.getPrefsName(mLauncher), "pref_dock_app_up_and_down_enable", true);

        // each entry: id::type::action::title::intent:: (type 3 = up, 4 = down)
        mResult.append(itemInfo.id);
        mResult.append("::");
        mResult.append(3);
        mResult.append("::");
        mResult.append(dialog.upAction);
        mResult.append("::");
        mResult.append(dialog.upTitle);
        mResult.append("::");
        mResult.append(dialog.upIntentUri);
        mResult.append("::");
        mResult.append(itemInfo.id);
        mResult.append("::");
        mResult.append(4);
        mResult.append("::");
        mResult.append(dialog.downAction);
        mResult.append("::");
        mResult.append(dialog.downTitle);
        mResult.append("::");
        mResult.append(dialog.downIntentUri);
        mResult.append("::");

        String mResultString = mResult.toString();

        // The joined string is stored under pref_dock_app_up_and_down in the preferences named by
        // getPrefsName.
        PrefsHelper.getInstance(mLauncher)
                .putString(PrefsHelper.getPrefsName(mLauncher), "pref_dock_app_up_and_down", mResultString);
    }

}
