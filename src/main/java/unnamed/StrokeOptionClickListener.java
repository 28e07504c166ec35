/*
 * Click handler shared by two adapters and chosen by kind. Kind 0 serves a folder-expand grid and
 * forwards the click to the Launcher. Any other kind serves the icon stroke options: it sets the
 * stroke mode and color for the clicked position, then saves. Position 7 instead opens a color
 * picker and returns without saving here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.shape.IconShapeOption;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.sp.launcher.FolderExpandLayout;
import com.sp.launcher.Launcher;

public final class StrokeOptionClickListener implements View.OnClickListener {
    /**
     * Adapter position of the clicked item; each branch below maps it to a specific action.
     */
    public final int position;
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public StrokeOptionClickListener(final RecyclerView.Adapter adapter, final int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0:
                FolderExpandAdapter adapter = (FolderExpandAdapter) this.adapter;
                FolderExpandLayout folderExpandLayout = adapter.folderLayout;
                LauncherCallbacks callbacks = folderExpandLayout.callbacks;
                // If the host callbacks are not a Launcher, the click is dropped.
                if (callbacks instanceof Launcher) {
                    // In expand style 0 position 8, and in style 1 position 3, the click is
                    // redirected to the folder icon instead of the tapped view.
                    if ((folderExpandLayout.expandStyle == 0 && position == 8) || (folderExpandLayout.expandStyle == 1 && position == 3)) {
                        ((Launcher) callbacks).onClick(folderExpandLayout.folderIcon);
                        return;
                    }
                    ((Launcher) callbacks).onClick(v);
                }
                break;
            default:
                StrokeAdapter strokeAdapter = (StrokeAdapter) this.adapter;
                IconShapeSection iconShapeSection = strokeAdapter.section;
                Context context = strokeAdapter.context;
                // Proceeds when the themed icon preview is on, or when shapes are selected and
                // they are not exactly one entry titled "Default". With preview off and the
                // selection [Default], the click changes nothing.
                if (PaletteDispatcher.getInstance(context).isThemedIconPreviewEnabled() || (iconShapeSection.selectedShapes.size() != 0 && (iconShapeSection.selectedShapes.size() != 1 || !"Default".equals(((IconShapeOption) iconShapeSection.selectedShapes.get(0)).title)))) {
                    // These defaults (stroke on, auto-fit off) are applied first, and each
                    // position below overrides only what it needs; strokeColor is not reset here,
                    // so the auto-fit position keeps the previous color.
                    iconShapeSection.strokeMode = this.position;
                    iconShapeSection.strokeOption.strokeShape = true;
                    iconShapeSection.strokeOption.autoFitColor = false;
                    strokeAdapter.notifyDataSetChanged();
                    // The package name picks between two position layouts. In this one, auto-fit
                    // is position 1 and the fixed colors sit at 2 to 6; in the other, the colors
                    // sit at 1 to 5 and auto-fit is at 6.
                    if (context.getPackageName().equals("com.newdroid.launcher")) {
                        if (this.position == 0) {
                            // Position 0 means no stroke: the color is zeroed and strokeShape is
                            // switched back off.
                            iconShapeSection.strokeOption.strokeColor = 0;
                            iconShapeSection.strokeOption.strokeShape = false;
                        } else if (this.position == 1) {
                            iconShapeSection.strokeOption.autoFitColor = true;
                        } else if (this.position == 2) {
                            iconShapeSection.strokeOption.strokeColor = -1996488705;
                        } else if (this.position == 3) {
                            iconShapeSection.strokeOption.strokeColor = -1;
                        } else if (this.position == 4) {
                            iconShapeSection.strokeOption.strokeColor = -15494146;
                        } else if (this.position == 5) {
                            iconShapeSection.strokeOption.strokeColor = -6233050;
                        } else if (this.position == 6) {
                            iconShapeSection.strokeOption.strokeColor = -1027922;
                        } else if (this.position == 7) {
                            iconShapeSection.strokeOption.strokeColor = -1;
                            ColorPickerPreference preference = new ColorPickerPreference(context);
                            // The ColorChangeListener is tagged 0 here and 1 in the other layout,
                            // matching which position mapping opened the picker; the early return
                            // skips saveStrokeOption on this path.
                            preference.setOnPreferenceChangeListener(new ColorChangeListener(0, this));
                            preference.showDialog();
                            return;
                        }
                    } else if (this.position == 0) {
                        iconShapeSection.strokeOption.strokeColor = 0;
                        iconShapeSection.strokeOption.strokeShape = false;
                    } else if (this.position == 1) {
                        iconShapeSection.strokeOption.strokeColor = -1996488705;
                    } else if (this.position == 2) {
                        iconShapeSection.strokeOption.strokeColor = -1;
                    } else if (this.position == 3) {
                        iconShapeSection.strokeOption.strokeColor = -15494146;
                    } else if (this.position == 4) {
                        iconShapeSection.strokeOption.strokeColor = -6233050;
                    } else if (this.position == 5) {
                        iconShapeSection.strokeOption.strokeColor = -1027922;
                    } else if (this.position == 6) {
                        iconShapeSection.strokeOption.autoFitColor = true;
                    } else if (this.position == 7) {
                        iconShapeSection.strokeOption.strokeColor = -1;
                        ColorPickerPreference preference = new ColorPickerPreference(context);
                        preference.setOnPreferenceChangeListener(new ColorChangeListener(1, this));
                        preference.showDialog();
                        return;
                    }
                    // Positions 0 to 6 reach this save, and so does any position outside 0 to 7,
                    // which is saved with strokeShape on and the color unchanged.
                    IconShapeSection.saveStrokeOption(iconShapeSection);
                    return;
                }
                break;
        }
    }
}
