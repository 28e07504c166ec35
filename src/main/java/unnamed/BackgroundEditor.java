package unnamed;

import com.iconlib.edit.studio.bean.Logo;

/** An editor panel of an icon's background layer: its sliders set the layer's angle, size and offset. */
public interface BackgroundEditor {
    Logo getBackground();
}
