/*
 * Reacts to a spinner choice of fill type: "Normal", "Linear" or "Radius". For each, it shows or
 * hides the second color picker and the angle or radius controls, and reshapes the panel's
 * ColorInfo hex code and color source lists to one entry or two. It then stores the position as
 * the type, calls AppUtils.notifyChanged and redraws the panel's preview. The types list must
 * follow the spinner's order, because the selected position indexes it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.ColorInfo;

import java.util.List;

public final class ShapeTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final ColorGradientFragment panel;
    public final List types;

    public ShapeTypeSelectListener(List list, ColorGradientFragment colorPickerSheet) {
        this.types = list;
        this.panel = colorPickerSheet;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // A label outside the three cases skips the switch, but the type, the notify call and the
        // preview still run.
        String text = (String) this.types.get(position);
        ColorGradientFragment panel = this.panel;
        switch (text) {
            case "Normal":
                // Normal hides only the second color controls and leaves the angle and radius
                // controls as they were.
                panel.getBinding().secondColorLabel.setVisibility(View.GONE);
                panel.getBinding().secondColorPicker.setVisibility(View.GONE);
                // An empty list gets a single opaque white entry. Two entries shrink to the first
                // one, and lists of one or of three or more stay as they are.
                if (panel.getColorInfo().getHexCode().isEmpty()) {
                    panel.getColorInfo().setHexCode(ListUtils.arrayListOf(new String[]{"#FFFFFFFF"}));
                } else if (panel.getColorInfo().getHexCode().size() == 2) {
                    ColorInfo colorInfo = panel.getColorInfo();
                    Object normalHex = panel.getColorInfo().getHexCode().get(0);
                    colorInfo.setHexCode(ListUtils.arrayListOf(new String[]{(String) normalHex}));
                }
                // Sources follow the same rule: an empty list gets FIXED, and two sources keep
                // only the first.
                if (panel.getColorInfo().getColorSource().isEmpty()) {
                    ColorInfo colorInfo2 = panel.getColorInfo();
                    colorInfo2.setColorSource(ListUtils.arrayListOf(new String[]{ColorInfo.FIXED}));
                    break;
                } else if (panel.getColorInfo().getColorSource().size() == 2) {
                    ColorInfo colorInfo3 = panel.getColorInfo();
                    Object normalSource = panel.getColorInfo().getColorSource().get(0);
                    colorInfo3.setColorSource(ListUtils.arrayListOf(new String[]{(String) normalSource}));
                    break;
                }
                break;
            case "Linear":
                panel.getBinding().secondColorLabel.setVisibility(View.VISIBLE);
                panel.getBinding().secondColorPicker.setVisibility(View.VISIBLE);
                panel.getBinding().angleLabel.setVisibility(View.VISIBLE);
                panel.getBinding().angleSlider.setVisibility(View.VISIBLE);
                panel.getBinding().angleValue.setVisibility(View.VISIBLE);
                panel.getBinding().radiusLabel.setVisibility(View.GONE);
                panel.getBinding().radiusSlider.setVisibility(View.GONE);
                panel.getBinding().radiusValue.setVisibility(View.GONE);
                // A single color gains opaque black as its second entry, so ["#FF2196F3"] becomes
                // ["#FF2196F3", "#FF000000"]. An empty list stays empty, and two entries are left
                // alone.
                if (!panel.getColorInfo().getHexCode().isEmpty() && panel.getColorInfo().getHexCode().size() == 1) {
                    ColorInfo colorInfo4 = panel.getColorInfo();
                    Object linearHex = panel.getColorInfo().getHexCode().get(0);
                    colorInfo4.setHexCode(ListUtils.arrayListOf(new String[]{(String) linearHex, "#FF000000"}));
                }
                // A single source gains FIXED as the second source.
                if (!panel.getColorInfo().getColorSource().isEmpty() && panel.getColorInfo().getColorSource().size() == 1) {
                    ColorInfo colorInfo5 = panel.getColorInfo();
                    Object linearSource = panel.getColorInfo().getColorSource().get(0);
                    colorInfo5.setColorSource(ListUtils.arrayListOf(new String[]{(String) linearSource, ColorInfo.FIXED}));
                    break;
                }
                break;
            // Radius reshapes the lists the same way as Linear, but shows the radius controls and
            // hides the angle ones.
            case "Radius":
                panel.getBinding().secondColorLabel.setVisibility(View.VISIBLE);
                panel.getBinding().secondColorPicker.setVisibility(View.VISIBLE);
                panel.getBinding().angleLabel.setVisibility(View.GONE);
                panel.getBinding().angleSlider.setVisibility(View.GONE);
                panel.getBinding().angleValue.setVisibility(View.GONE);
                panel.getBinding().radiusLabel.setVisibility(View.VISIBLE);
                panel.getBinding().radiusSlider.setVisibility(View.VISIBLE);
                panel.getBinding().radiusValue.setVisibility(View.VISIBLE);
                if (!panel.getColorInfo().getHexCode().isEmpty() && panel.getColorInfo().getHexCode().size() == 1) {
                    ColorInfo colorInfo6 = panel.getColorInfo();
                    Object radiusHex = panel.getColorInfo().getHexCode().get(0);
                    colorInfo6.setHexCode(ListUtils.arrayListOf(new String[]{(String) radiusHex, "#FF000000"}));
                }
                if (!panel.getColorInfo().getColorSource().isEmpty() && panel.getColorInfo().getColorSource().size() == 1) {
                    ColorInfo colorInfo7 = panel.getColorInfo();
                    Object radiusSource = panel.getColorInfo().getColorSource().get(0);
                    colorInfo7.setColorSource(ListUtils.arrayListOf(new String[]{(String) radiusSource, ColorInfo.FIXED}));
                    break;
                }
                break;
        }
        // The stored type is the spinner position, not the label.
        panel.getColorInfo().setType(position);
        int flags = MainActivity.sFlags;
        Context requireContext = panel.requireContext();
        AppUtils.notifyChanged(requireContext);
        // Runs last so the preview reads the reshaped lists and the new type.
        panel.applyColorPreview();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView parent) {
    }
}
