package unnamed;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout;

/** The advanced colour picker's preview swatch: the colour being picked. */
public class ColorPreviewDrawable extends ColorPickerLayout.PreviewDrawable {
}
