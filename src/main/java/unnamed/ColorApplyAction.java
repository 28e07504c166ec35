/*
 * Repaints one of a gradient fragment's two color swatches from its stored hex codes, then
 * notifies the app that a color changed. The mode fixed at construction picks the swatch: mode 0
 * paints the second view from hex entry 1, and any other mode paints the first view from entry 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class ColorApplyAction implements ActionSupplier {
    public final int mode;
    public final ColorGradientFragment fragment;

    public ColorApplyAction(ColorGradientFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // unnamed.ActionSupplier
    public final Object invoke() {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ColorGradientFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                View view = fragment.getBinding().secondColorView;
                Object value = fragment.getColorInfo().getHexCode().get(1);
                // Color.parseColor throws IllegalArgumentException for an unparsable string, and
                // the change notification below is then skipped.
                view.setBackgroundColor(Color.parseColor((String) value));
                Context requireContext = fragment.requireContext();
                AppUtils.afterColorChanged(requireContext);
                return unit;
            default:
                View view2 = fragment.getBinding().firstColorView;
                Object value2 = fragment.getColorInfo().getHexCode().get(0);
                view2.setBackgroundColor(Color.parseColor((String) value2));
                Context requireContext2 = fragment.requireContext();
                AppUtils.afterColorChanged(requireContext2);
                return unit;
        }
    }
}
