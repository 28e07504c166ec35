/*
 * Shows a palette of preset colors and up to four recently used colors, with a 0–100 seek bar that
 * rewrites the alpha byte of the selected color and of every palette entry. setColors, or a
 * restored instance state, supplies the palette array and the selected color. onCreateDialog then
 * builds the views, and both palettes report taps back to onColorSelected. That method opens a
 * second dialog holding the full color picker layout, seeded from selectedColor. Alpha is kept as
 * a percent in the alpha field and is turned into a byte with percent * 255 / 100 whenever colors
 * are rewritten.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.solririo.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.HashSet;
import java.util.Set;

/**
 * Dialog to select a color from a palette or from the recently used colors,
 * with a slider for the alpha value of the color (slider moves from 0 to 100).
 */
public class AlphaColorPickerDialogFragment extends DialogFragment implements OnColorSelectedListener, SeekBar.OnSeekBarChangeListener {

    /**
     * The key of the palette colors in the saved state
     */
    public static final String ARG_PRESETS = "colors";

    /**
     * The title of the dialog used in the Bundle
     */
    public static final String ARG_TITLE_ID = "title_id";

    /**
     * The key of the selected color in the saved state
     */
    public static final String ARG_CURRENT_COLOR = "selected_color";

    /**
     * The number of columns to show used in the Bundle
     */
    public static final String ARG_COLUMNS = "columns";

    /**
     * The size of each color item used in the Bundle
     */
    public static final String ARG_SIZE = "size";

    /**
     * Predefined array of colors.
     */
    public static final int[] presetColors = new int[]{
            -1,-10453621,-4144960,-14273992,-16119286,-769226,-1499549,
            -6543440,-5236961,-10011977,-15132304,-12627531,-14575885,
            -16537100,-16728876,-16738680,-11751600,-7617718,-5317,
            -9728477,-16121,-26624,-43230
    };
    /**
     * Dialog returned by onCreateDialog; it is assigned only there.
     */
    public AlertDialog alertDialog;
    /**
     * Current choice as a packed ARGB int; its alpha byte follows the alpha percent whenever
     * setAlpha runs with alpha enabled.
     */
    public int selectedColor;
    /**
     * Colors shown in the palette.
     */
    public int[] colors = null;
    /**
     * Read from the arguments in onCreate and passed, together with size, to the init of both
     * palettes in onCreateDialog; it stays 0 when the arguments lack it.
     */
    public int columns;
    public int size;
    /**
     * Holds up to four entries parsed in onCreate; after that call it is never null, and it is an
     * empty array when nothing was stored.
     */
    public int[] recentColors = null;
    public ColorPickerPalette palette;
    public ColorPickerPalette recentPalette;
    public ProgressBar progressBar;
    public TextView titleView;
    public TextView alphaText;
    public SeekBar seekBar;
    public View alphaContainer;
    /**
     * In percent. 0 is fully transparent, 100 does not display any transparency.
     */
    public int alpha = 100;
    /**
     * When false, setAlpha does nothing and onCreateDialog hides the alpha row.
     */
    public boolean alphaEnabled = true;
    public ColorPickerPreference preference;

    /**
     * Redraws the main palette only when the choice actually changed, but opens the detailed
     * picker on every tap, including a tap on the color that is already selected.
     */
    @Override
    public void onColorSelected(final int color) {
        if (color != selectedColor) {
            this.selectedColor = color;
            if (palette != null) {
                palette.drawPalette(color, colors);
            }
        }

        // always show the advanced color picker when a color is selected
        showCustomColorPicker();
    }

    /**
     * Builds a separate dialog on each call around a freshly inflated ColorPickerLayout, while the
     * fragment's own dialog stays open underneath. The positive button listener receives this
     * fragment and the layout, so the picked color travels back through it.
     */
    public void showCustomColorPicker() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ColorPickerLayout customColorLayout = (ColorPickerLayout) inflater.inflate(2131558758, null);

        customColorLayout.colorPickerView.refresh();
        if (customColorLayout.hexEnabled) {
            // hex input takes #AARRGGBB with alpha, #RRGGBB without
            if (customColorLayout.colorPickerView.alphaSliderEnabled) {
                customColorLayout.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            } else {
                customColorLayout.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            }
            customColorLayout.updateHexText(customColorLayout.colorPickerView.getColor());
        }
        // Seeds the layout with the fragment's choice after the hex filter is set. The picker
        // view, the preview swatch and the hex text are then synced by hand, and the second
        // updateHexText replaces the text written above from the view's earlier color.
        customColorLayout.color = selectedColor;
        if (customColorLayout.colorPickerView != null) {
            customColorLayout.colorPickerView.setColor(customColorLayout.color, false);
        }
        if (customColorLayout.previewDrawable != null) {
            customColorLayout.previewDrawable.color = customColorLayout.color;
            customColorLayout.previewDrawable.paint.setColor(customColorLayout.color);
            customColorLayout.previewDrawable.invalidateSelf();
        }
        customColorLayout.updateHexText(customColorLayout.color);

        ColorPickerLayout cpl = customColorLayout;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), ThemeHelper.getDialogTheme(getActivity()));
        builder.setView(cpl)
                .setPositiveButton(2131951945, new SettingsDialogListener(0, this, cpl));

        // Rounds the dialog corners from a dimension resource only when the builder's background
        // is a shape drawable; any other background keeps its default shape.
        Drawable background = builder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            float cornerSize = getResources().getDimension(2131165389);
            ((MaterialShapeDrawable) background).setCornerSize(cornerSize);
        }
        builder.show();
    }

    /**
     * Clamps the value to 0–100, converts it to a byte, and stamps it onto selectedColor and, in
     * place, onto every entry of colors and recentColors, then redraws whichever palettes exist.
     * For example, setAlpha(150) clamps to 100 and gives byte 255, and setAlpha(50) gives (int)(50
     * * 255 / 100f) = (int)127.5 = 127. The arrays are changed in place, so the array handed to
     * setColors is altered too. RGB is kept, so repeated calls only replace the alpha.
     */
    public void setAlpha(int alpha) {
        if (!alphaEnabled) {
            return;
        }
        this.alpha = alpha;
        this.alpha = Math.min(100, alpha);
        this.alpha = Math.max(0, this.alpha);

        int colorAlpha = (int) (this.alpha * 255 / 100.f);
        this.selectedColor = Color.argb(
                colorAlpha,
                Color.red(this.selectedColor), Color.green(this.selectedColor), Color.blue(this.selectedColor));
        if (this.colors != null) {
            for (int i = 0; i < this.colors.length; i++) {
                this.colors[i] = Color.argb(
                        colorAlpha,
                        Color.red(this.colors[i]), Color.green(this.colors[i]), Color.blue(this.colors[i]));
            }
            if (this.palette != null && this.colors != null) {
                this.palette.drawPalette(this.selectedColor, this.colors);
            }
        }

        if (this.recentColors != null) {
            for (int i = 0; i < this.recentColors.length; i++) {
                this.recentColors[i] = Color.argb(colorAlpha,
                        Color.red(this.recentColors[i]), Color.green(this.recentColors[i]), Color.blue(this.recentColors[i]));
            }
            if (this.recentPalette != null) {
                this.recentPalette.drawPalette(this.selectedColor, this.recentColors);
            }
        }

    }

    /**
     * Skips the work only when the same array object and the same color come in; an equal but
     * different array still goes through. The percent is taken from the color's own alpha byte, so
     * byte 128 gives (int)(128 / 255f * 100) = 50. setAlpha then rewrites that color to byte 127
     * and applies the same byte to every palette entry.
     */
    public void setColors(int selectedColor, final int[] colors) {
        if (this.colors == colors && this.selectedColor == selectedColor) {
            return;
        }
        this.colors = colors;
        this.selectedColor = selectedColor;
        setAlpha((int) (Color.alpha(selectedColor) / 255.f * 100.f));
        // setAlpha has already drawn the palette when alpha is enabled; this draw covers the case
        // where it returned early.
        if (this.palette != null && this.colors != null) {
            this.palette.drawPalette(this.selectedColor, this.colors);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Columns and size stay 0 when there are no arguments or a key is missing, because getInt
        // defaults to 0.
        if (getArguments() != null) {
            int titleId = getArguments().getInt(ARG_TITLE_ID);
            this.columns = getArguments().getInt(ARG_COLUMNS);
            this.size = getArguments().getInt(ARG_SIZE);
        }

        // Restores what onSaveInstanceState wrote under the same two keys, then derives the alpha
        // percent from the restored color, as setColors does.
        if (savedInstanceState != null) {
            this.colors = savedInstanceState.getIntArray(ARG_PRESETS);
            this.selectedColor = (Integer) savedInstanceState.getSerializable(ARG_CURRENT_COLOR);
            setAlpha((int) (Color.alpha(this.selectedColor) / 255.f * 100.f));
        }

        // Recent colors are stored as one comma-separated string of decimal ints, and only the
        // first four are read.
        String mRecentKey = "colorpicker.selected.recent_colors";

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String mRecent = pref.getString(mRecentKey, null);
        if (!TextUtils.isEmpty(mRecent)) {
            String[] mTmpColor = mRecent.split(",");
            // The array is sized before parsing, so a repeated value leaves its slot at 0 and an
            // unparsable entry becomes Color.RED; for example, "5,5,7" yields {5, 0, 7}.
            recentColors = new int[Math.min(4, mTmpColor.length)];
            Set<Integer> conColors = new HashSet<>();
            for (int i = 0; i < recentColors.length; i++) {
                String colorStr = mTmpColor[i];
                try {
                    int color = Integer.parseInt(colorStr);
                    if (!conColors.contains(color)) {
                        conColors.add(color);
                        recentColors[i] = Integer.parseInt(colorStr);
                    }
                } catch (Exception ignored) {
                    recentColors[i] = Color.RED;
                }

            }
        } else {
            recentColors = new int[0];
        }
    }

    /**
     * Palettes are drawn and shown here only when colors is already set, either from setColors
     * before the dialog or from saved state; otherwise the progress bar stays as laid out. Both
     * palettes report taps to this fragment.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        getActivity();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), ThemeHelper.getDialogTheme(getActivity()));
        View root = LayoutInflater.from(builder.getContext()).inflate(2131558759, null);
        progressBar = root.findViewById(2131363216);
        palette = root.findViewById(2131362189);
        recentPalette = root.findViewById(2131362191);
        titleView = root.findViewById(2131362192);
        seekBar = root.findViewById(2131363931);
        alphaText = root.findViewById(2131363932);
        alphaContainer = root.findViewById(2131363933);

        palette.init(size, columns, this);
        recentPalette.init(size, columns, this);

        palette.primary = true;
        recentPalette.primary = false;
        // Only the preset palette is given the owning dialog.
        palette.ownerDialog = this;

        if (this.colors != null) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                if (palette != null && this.colors != null) {
                    palette.drawPalette(this.selectedColor, this.colors);
                }

                palette.setVisibility(View.VISIBLE);
            }

            // The recent row and its title become visible only together with the presets, that is,
            // only when colors is set.
            if (recentPalette != null) {
                recentPalette.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                recentPalette.drawPalette(this.selectedColor, this.recentColors);
            }
        }

        if (!alphaEnabled) {
            alphaContainer.setVisibility(View.GONE);
        }

        builder.setView(root);

        Drawable background = builder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            float cornerSize = getResources().getDimension(2131165389);
            ((MaterialShapeDrawable) background).setCornerSize(cornerSize);
        }

        this.alertDialog = builder.create();
        // The listener is attached after setProgress, so setting the starting value does not run
        // onProgressChanged and rewrite the colors again.
        if (seekBar != null) {
            seekBar.setMax(100);
            seekBar.setProgress(this.alpha);
            seekBar.setOnSeekBarChangeListener(this);
        }

        if (alphaText != null) {
            alphaText.setText(alpha + "%");
        }

        return this.alertDialog;
    }

    /**
     * Runs for user drags and for programmatic changes alike, since the boolean is ignored.
     * setAlpha rewrites every color. The following assignment repeats its stamp on selectedColor,
     * and it also applies the stored percent when alpha is disabled and setAlpha returned early.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (alphaText != null) {
            alphaText.setText(i + "%");
        }
        setAlpha(i);
        selectedColor = Color.argb(
                (int) (alpha * 255 / 100.f),
                Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The color is stored as a boxed Integer through putSerializable, which matches the cast in
     * onCreate; colors may be null and is then stored as null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putIntArray(ARG_PRESETS, this.colors);
        outState.putSerializable(ARG_CURRENT_COLOR, this.selectedColor);
    }

}
